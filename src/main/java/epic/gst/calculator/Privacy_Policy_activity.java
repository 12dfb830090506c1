package epic.gst.calculator;

/**
 * The app's privacy policy, on the same text screen as GST_INFO_Activity.
 */
public class Privacy_Policy_activity extends GST_INFO_Activity {

    @Override
    protected int getTextId() {
        return R.string.privacy_policy;
    }
}
