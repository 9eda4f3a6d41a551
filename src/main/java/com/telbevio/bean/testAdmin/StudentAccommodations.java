/*
 * Serializable record of one student's accommodation settings, keyed by studentId: screen tools,
 * calculator, pause and timing flags, and the colours and font sizes for question and answer text.
 * Every setting is a String stored as given, so this class neither parses nor checks any of them.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A student's accommodation settings. */
public class StudentAccommodations implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer studentId;
    /**
     * screenMagnifier, screenReader, calculator, testPause and untimedTest are Strings, not
     * booleans, so callers must compare against the exact stored text.
     */
    private String screenMagnifier;
    private String screenReader;
    private String calculator;
    private String testPause;
    private String untimedTest;
    /**
     * Question and answer styles are two parallel triples of background colour, font colour and
     * font size; setting one side leaves the other unchanged.
     */
    private String questionBackgroundColor;
    private String questionFontColor;
    /**
     * Font sizes are text too: comparing them as Strings puts "12" before "9", so convert them to
     * numbers first when order matters.
     */
    private String questionFontSize;
    private String answerBackgroundColor;
    private String answerFontColor;
    private String answerFontSize;

    public Integer getStudentId() { return studentId; }
    public void setStudentId(Integer studentId) { this.studentId = studentId; }
    public String getScreenMagnifier() { return screenMagnifier; }
    public void setScreenMagnifier(String screenMagnifier) { this.screenMagnifier = screenMagnifier; }
    public String getScreenReader() { return screenReader; }
    public void setScreenReader(String screenReader) { this.screenReader = screenReader; }
    public String getCalculator() { return calculator; }
    public void setCalculator(String calculator) { this.calculator = calculator; }
    public String getTestPause() { return testPause; }
    public void setTestPause(String testPause) { this.testPause = testPause; }
    public String getUntimedTest() { return untimedTest; }
    public void setUntimedTest(String untimedTest) { this.untimedTest = untimedTest; }
    public String getQuestionBackgroundColor() { return questionBackgroundColor; }
    public void setQuestionBackgroundColor(String questionBackgroundColor) { this.questionBackgroundColor = questionBackgroundColor; }
    public String getQuestionFontColor() { return questionFontColor; }
    public void setQuestionFontColor(String questionFontColor) { this.questionFontColor = questionFontColor; }
    public String getQuestionFontSize() { return questionFontSize; }
    public void setQuestionFontSize(String questionFontSize) { this.questionFontSize = questionFontSize; }
    public String getAnswerBackgroundColor() { return answerBackgroundColor; }
    public void setAnswerBackgroundColor(String answerBackgroundColor) { this.answerBackgroundColor = answerBackgroundColor; }
    public String getAnswerFontColor() { return answerFontColor; }
    public void setAnswerFontColor(String answerFontColor) { this.answerFontColor = answerFontColor; }
    public String getAnswerFontSize() { return answerFontSize; }
    public void setAnswerFontSize(String answerFontSize) { this.answerFontSize = answerFontSize; }
}
