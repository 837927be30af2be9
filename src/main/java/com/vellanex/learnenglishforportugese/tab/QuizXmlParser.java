/*
 * Parses a quiz XML stream into a Quiz, all inside the constructor. Each question element becomes
 * a Question built from the text of its first questionImage, answerimage, answerchoice,
 * questiontype and optioncount children, and is added to the Quiz in document order. Any exception
 * outside the option-count parse stops parsing and is only printed, so getQuiz returns null if the
 * failure came before the Quiz was created, or otherwise a Quiz holding the questions parsed so
 * far.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class QuizXmlParser {
	
	private Quiz quiz;


	public QuizXmlParser(InputStream in) {

		try
		{
			DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
			// keep external entities out where the parser allows it
			try
			{
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException e)
			{
			}
			DocumentBuilder db=dbf.newDocumentBuilder();
			Document doc=db.parse(new InputSource(in));				 
			// Merges adjacent text nodes so each getFirstChild below returns an element's full
			// text as one node.
			doc.getDocumentElement().normalize();
			Log.i("QuizXMLParser", "creating quiz object");
			quiz = new Quiz();

			// Matches question elements at any depth, in document order.
			NodeList nodeList=doc.getElementsByTagName("question");


			for(int s=0; s<nodeList.getLength(); s++) {


				Question question = new Question();
				Node firstPersonNode = nodeList.item(s);
				Element firstPersonElement = (Element)firstPersonNode;

				question.setId((firstPersonElement.getAttribute("id")));
				
				NodeList questionImageList = firstPersonElement.getElementsByTagName("questionImage");
				// Only the first matching child is read; a missing tag or an empty element makes
				// the next call throw NullPointerException, which ends the whole parse at the
				// outer catch.
				Element questionImageElement=(Element)questionImageList.item(0);
				Node firstNode = questionImageElement.getFirstChild();
				question.setQuestionImage(firstNode.getNodeValue());

				NodeList answerImageList = firstPersonElement.getElementsByTagName("answerimage");
				Element answerImageElement=(Element)answerImageList.item(0);			
				Node firstAnswerImageNode = answerImageElement.getFirstChild();
				question.setAnswerImage(firstAnswerImageNode.getNodeValue());
				

				NodeList answerChoiceList = firstPersonElement.getElementsByTagName("answerchoice");
				Element answerChoiceElement=(Element)answerChoiceList.item(0);			
				Node firstanswerChoiceNode = answerChoiceElement.getFirstChild();
				question.setAnswerChoice(firstanswerChoiceNode.getNodeValue());
				

				NodeList questionTypeList = firstPersonElement.getElementsByTagName("questiontype");
				Element questionTypeElement=(Element)questionTypeList.item(0);			
				Node firstquestionTypeNode = questionTypeElement.getFirstChild();
				question.setQuestionType(firstquestionTypeNode.getNodeValue());
				
				NodeList optionCountList = firstPersonElement.getElementsByTagName("optioncount");
				Element optionCountElement=(Element)optionCountList.item(0);			
				Node firstoptionCountNode = optionCountElement.getFirstChild();
				
				// Falls back to 4 when the text is not a plain integer, for example "four", or "
				// 3" with spaces. It also falls back when the element is empty, since that
				// NullPointerException is caught here too.
				int optionCount = 4; //default value
				try
				{
					optionCount = Integer.parseInt(firstoptionCountNode.getNodeValue());
				}
				catch (Exception e)
				{
					
				}
				question.setOptionCount(optionCount);
				
				
				quiz.addQuestion(question);

			}
		}
		catch (Exception e) {
			// Questions added before the failure stay in quiz.
			System.out.println("XML Pasing Excpetion: " + e);
		}
	}
	/**
	 * Returns null when parsing failed before the Quiz was created.
	 */
	public Quiz getQuiz()
	{
		return quiz;
	}
}
