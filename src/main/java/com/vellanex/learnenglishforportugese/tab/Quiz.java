/*
 * Holds a quiz's name, id and questions. addQuestion appends in order, and getQuestions copies the
 * current list into a new array on each call, so replacing entries in that array leaves the quiz
 * unchanged.
 */
package com.vellanex.learnenglishforportugese.tab;

import java.util.ArrayList;
import java.util.List;

public class Quiz {

	private String name;
	private String id;
	private List<Question> questions = new ArrayList<Question>();

	public void addQuestion(Question question) {
		questions.add(question);
	}

	public Question[] getQuestions() {
		return questions.toArray(new Question[questions.size()]);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

}
