/* Stand-in for ENViews (moe.codeest.enviews), which no registry here serves: a play button view, here a plain View that
 * layouts can inflate. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
