/*
 * Declares a host for the binder processor: two annotated fields and one method for each click
 * annotation, whose resource ids the generated binder uses.
 */
package demo;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.garnovik.dy_annotation_api.DYBindView;
import com.garnovik.dy_annotation_api.DYClickView;
import com.garnovik.dy_annotation_api.SAClickView;

/**
 * The README's example: javac writes `MainActivity$$ViewBinder` for it.
 */
public class MainActivity extends Activity {

    @DYBindView(0x7f010001)
    TextView mTitle;

    /**
     * mButton and onButtonClick name the same id.
     */
    @DYBindView(0x7f010002)
    Button mButton;

    @DYClickView(0x7f010002)
    void onButtonClick() {
    }

    @SAClickView(0x7f010003)
    void onShareClick() {
    }
}
