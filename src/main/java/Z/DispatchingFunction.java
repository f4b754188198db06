package Z;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import kotlin.jvm.functions.Function0;

/**
 * The step TextSMSEditText runs, through AppUtils.invokeOrNull, when a keyboard commits content that
 * must be opened with a read grant: it asks for that permission and reports success.
 */
public final class DispatchingFunction implements Function0<Boolean> {
    public final int kind;
    public final InputContentInfoCompat inputContent;
    public final Object owner;

    public DispatchingFunction(int kind, InputContentInfoCompat inputContent, Object owner) {
        this.kind = kind;
        this.inputContent = inputContent;
        this.owner = owner;
    }

    @Override
    public Boolean invoke() {
        inputContent.requestPermission();
        return Boolean.TRUE;
    }
}
