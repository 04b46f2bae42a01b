// Stand-in for tr.xip ErrorView, which no registry here serves: a plain view with a short retry
// message. The app only sets its visibility and its click listener.
package tr.xip.errorview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorView extends LinearLayout {

    /**
     * Ignores its XML attributes beyond LinearLayout's, unlike the library view, which reads its
     * image and texts from them.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("Could not load. Tap to retry.");
        message.setTextColor(Color.rgb(198, 40, 40));
        addView(message);
    }
}
