package picker;

/**
 * What DateTimePicker tells about its date list: a new selected position, and a changed date.
 */
public interface DateListener {
    void shiftDatePosition(int position);

    void notifyDateChanged();
}
