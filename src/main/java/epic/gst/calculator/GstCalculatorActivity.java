package epic.gst.calculator;

/**
 * The GST calculator that the home menu opens: the same screen as Cal_Activity2.
 */
public class GstCalculatorActivity extends Cal_Activity2 {
}
