/*
 * Holds one quiz question as QuizXmlParser fills it: id, question and answer image names, answer
 * choice, question type and option count. Getters return exactly what the setters stored, with no
 * checks.
 */
package com.vellanex.learnenglishforportugese.tab;

public class Question {
	
	private String questionImage;
	private String id;
	private String questionType;
	private String answerChoice;
	private String answerImage;
	/**
	 * Number of answer options; stays 0 until set, and the parser stores 4 when the XML value is
	 * not a number.
	 */
	private int optionCount;

	public void setQuestionImage(String questionImage) {
		this.questionImage = questionImage;
	}

	public String getQuestionImage() {
		return questionImage;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setAnswerImage(String answerImage) {
		this.answerImage = answerImage;
	}

	public String getAnswerImage() {
		return answerImage;
	}

	public void setAnswerChoice(String answerChoice) {
		this.answerChoice = answerChoice;
	}

	public String getAnswerChoice() {
		return answerChoice;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setOptionCount(int optionCount) {
		this.optionCount = optionCount;
	}

	public int getOptionCount() {
		return optionCount;
	}

}
