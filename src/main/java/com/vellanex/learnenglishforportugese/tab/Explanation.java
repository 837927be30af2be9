/*
 * Constructing an instance is all it takes. The constructor lays out a vertical panel with the
 * chosen and correct answers, and adds the question's answer image from the assets when it opens.
 * It then shows the panel at once in an AlertDialog whose OK button just dismisses it. A null
 * selectedAnswer is shown as not attempted.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Shows the explanation of a question: the answer picked, the right answer and the answer image.
 */
public class Explanation {

	public Explanation(Context context, Question question, String selectedAnswer) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(10, 10, 10, 10);

		TextView answers = new TextView(context);
		answers.setText("Your answer: " + (selectedAnswer == null ? "not attempted" : selectedAnswer)
				+ "\nCorrect answer: " + question.getAnswerChoice());
		answers.setTextSize(18);
		layout.addView(answers);

		// Any failure to open or decode the image is ignored, and the dialog then shows only the
		// text.
		try {
			InputStream is = context.getAssets().open(question.getAnswerImage());
			ImageView imageView = new ImageView(context);
			imageView.setImageBitmap(BitmapFactory.decodeStream(is));
			imageView.setAdjustViewBounds(true);
			is.close();
			layout.addView(imageView);
		} catch (Exception e) {
		}

		new AlertDialog.Builder(context)
				.setTitle("Explanation")
				.setView(layout)
				.setPositiveButton("OK", null)
				.show();
	}

}
