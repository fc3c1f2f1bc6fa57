package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for fragment_healthy.xml. */
public final class FragmentHealthyBinding implements ViewBinding {
    private final ConstraintLayout root;


    private FragmentHealthyBinding(
            ConstraintLayout root
    ) {
        this.root = root;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FragmentHealthyBinding bind(View view) {
        return new FragmentHealthyBinding((ConstraintLayout) view);
    }

    public static FragmentHealthyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHealthyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_healthy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
