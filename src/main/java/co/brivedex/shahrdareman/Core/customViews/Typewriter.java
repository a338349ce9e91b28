package co.brivedex.shahrdareman.Core.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text out, one more character after each delay.
 */
public class Typewriter extends AppCompatTextView {

    private CharSequence fullText = "";
    private int index;
    private long delay = 150;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Pre-increment: the first run shows one character, so "abc" takes three runs, one
            // delay apart.
            setText(fullText.subSequence(0, ++index));
            if (index < fullText.length())
                postDelayed(this, delay);
        }
    };

    public Typewriter(Context context) {
        super(context);
    }

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts over with the given text; a run still typing the previous text stops.
     */
    public void animateText(CharSequence text) {
        fullText = text;
        index = 0;
        setText("");
        // Dropping the pending run keeps two runs from typing at once.
        removeCallbacks(characterAdder);
        // Empty text posts nothing; a run would call subSequence(0, 1) past its end.
        if (text.length() > 0)
            postDelayed(characterAdder, delay);
    }

    /**
     * Applies from the next character scheduled; a run already posted keeps its delay.
     */
    public void setCharacterDelay(long millis) {
        delay = millis;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(characterAdder);
        super.onDetachedFromWindow();
    }
}
