package callback;

/** What DateTimePicker tells of a changed date (see ViewAndRopeHelper.notifyDateChanged). */
public interface DateCallback {
}
