package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The text editor: back, the property's label, the text and save.
 */
public final class TextEditBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView saveButton;

    private TextEditBinding(@NonNull View rootView, @NonNull TextView backButton, @NonNull TextView labelText,
            @NonNull EditText editText, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.labelText = labelText;
        this.editText = editText;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextEditBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_text_edit, null, false);
        return new TextEditBinding(root, root.findViewById(R.id.backButton), root.findViewById(R.id.labelText),
                root.findViewById(R.id.editText), root.findViewById(R.id.saveButton));
    }
}
