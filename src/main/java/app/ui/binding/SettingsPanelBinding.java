/*
 * Inflates or wraps a large settings layout and exposes forty-five required child views, plus the
 * root, as typed final fields. These include buttons, text inputs, row containers, date and time
 * pickers, seek bars with labels, a spinner, text views and a nested title bar binding. inflate
 * inflates without attaching, optionally adds the view to its parent, and passes it to bind. bind
 * checks each child in one fixed chain; the first absent child stops the chain and its resource
 * name goes into the thrown exception, so only a complete layout yields an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsPanelBinding implements ViewBinding {
    /**
     * The root view, cast from the argument to bind; getRoot returns it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The seventeen Button fields are looked up first, in this declared order, so a missing button
     * is reported before any missing input or text view.
     */
    public final Button confirmButton;
    public final Button cancelButton;
    public final Button resetButton;
    public final Button saveButton;
    public final Button deleteButton;
    public final Button shareButton;
    public final Button editButton;
    public final Button openButton;
    public final Button closeButton;
    public final Button refreshButton;
    public final Button backButton;
    public final Button nextButton;
    public final Button previousButton;
    public final Button applyButton;
    public final Button helpButton;
    public final Button doneButton;
    public final Button skipButton;
    /**
     * Six text inputs, checked only after all the buttons are found; a found view that is not an
     * EditText fails on the cast rather than being reported as missing.
     */
    public final EditText nameEdit;
    public final EditText emailEdit;
    public final EditText phoneEdit;
    public final EditText addressEdit;
    public final EditText noteEdit;
    public final EditText codeEdit;
    /**
     * Typed as AppCompatImageView, so the view with this ID must be that class or a subclass for
     * bind to succeed.
     */
    public final AppCompatImageView iconImage;
    /**
     * Four row containers, each required like every other child, although bind reads nothing from
     * inside them.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    /**
     * Each picker must be present and be the platform type or a subclass; the time picker is
     * looked up only after the date picker is found.
     */
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    /**
     * Seek bars and their labels are stored and looked up in pairs, each seek bar followed by its
     * label, so a missing label is reported only if its seek bar was found.
     */
    public final SeekBar volumeSeek;
    public final TextView volumeLabel;
    public final SeekBar brightnessSeek;
    public final TextView brightnessLabel;
    public final SeekBar contrastSeek;
    public final TextView contrastLabel;
    public final SeekBar speedSeek;
    public final TextView speedLabel;
    /**
     * The single Spinner is checked after all four seek bar pairs and before the title bar.
     */
    public final Spinner spinner;
    /**
     * Nested binding built from the view found under the R class title ID; its own children are
     * resolved by TitleBarBinding.bind.
     */
    public final TitleBarBinding titleBar;
    /**
     * Only this text field is typed as AppCompatTextView; the four after it accept any TextView.
     */
    public final AppCompatTextView headerText;
    public final TextView summaryText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * Private, so instances come only from bind, which passes each argument after its null check.
     * The forty-six parameters follow the field order exactly, and since many share a type,
     * swapping two arguments would still compile but would bind the wrong views.
     */
    private SettingsPanelBinding(ConstraintLayout rootLayout, Button confirmButton,
                                 Button cancelButton, Button resetButton,
                                 Button saveButton, Button deleteButton,
                                 Button shareButton, Button editButton,
                                 Button openButton, Button closeButton,
                                 Button refreshButton, Button backButton,
                                 Button nextButton, Button previousButton,
                                 Button applyButton, Button helpButton,
                                 Button doneButton, Button skipButton,
                                 EditText nameEdit, EditText emailEdit,
                                 EditText phoneEdit, EditText addressEdit,
                                 EditText noteEdit, EditText codeEdit,
                                 AppCompatImageView iconImage, LinearLayout firstRow,
                                 LinearLayout secondRow, LinearLayout thirdRow,
                                 LinearLayout fourthRow, DatePicker datePicker,
                                 TimePicker timePicker, SeekBar volumeSeek,
                                 TextView volumeLabel, SeekBar brightnessSeek,
                                 TextView brightnessLabel, SeekBar contrastSeek,
                                 TextView contrastLabel, SeekBar speedSeek,
                                 TextView speedLabel, Spinner spinner,
                                 TitleBarBinding titleBar, AppCompatTextView headerText,
                                 TextView summaryText, TextView detailText,
                                 TextView hintText, TextView footerText) {
        // Plain assignments with no checks of their own; the guarantee that every field is
        // non-null comes entirely from bind.
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.openButton = openButton;
        this.closeButton = closeButton;
        this.refreshButton = refreshButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.applyButton = applyButton;
        this.helpButton = helpButton;
        this.doneButton = doneButton;
        this.skipButton = skipButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.noteEdit = noteEdit;
        this.codeEdit = codeEdit;
        this.iconImage = iconImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.volumeSeek = volumeSeek;
        this.volumeLabel = volumeLabel;
        this.brightnessSeek = brightnessSeek;
        this.brightnessLabel = brightnessLabel;
        this.contrastSeek = contrastSeek;
        this.contrastLabel = contrastLabel;
        this.speedSeek = speedSeek;
        this.speedLabel = speedLabel;
        this.spinner = spinner;
        this.titleBar = titleBar;
        this.headerText = headerText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container and the view is left unattached.
     */
    public static SettingsPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which bind needs to cast
        // to ConstraintLayout. If a parent is given, it still supplies layout parameters.
        final View root = inflater.inflate(2131492926, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsPanelBinding bind(View root) {
        // id always holds the ID of the lookup in progress, so on failure it names the first
        // missing view in the chain. For example, if every button is present but the name input is
        // absent, the chain stops with id set to 2131296758.
        int id = 2131296478;

        // findChildViewById searches below root and returns null when nothing matches. Assigning
        // its generic result to Button casts it, so a wrong-typed view throws ClassCastException
        // instead of reaching the missing-view message.
        Button confirmButton = ViewBindings.findChildViewById(root, 2131296478);
        if (confirmButton != null) {
            id = 2131296482;
            Button cancelButton = ViewBindings.findChildViewById(root, 2131296482);
            if (cancelButton != null) {
                id = 2131296485;
                Button resetButton = ViewBindings.findChildViewById(root, 2131296485);
                if (resetButton != null) {
                    id = 2131296502;
                    Button saveButton = ViewBindings.findChildViewById(root, 2131296502);
                    if (saveButton != null) {
                        id = 2131296503;
                        Button deleteButton = ViewBindings.findChildViewById(root, 2131296503);
                        if (deleteButton != null) {
                            id = 2131296504;
                            Button shareButton = ViewBindings.findChildViewById(root, 2131296504);
                            if (shareButton != null) {
                                id = 2131296518;
                                Button editButton = ViewBindings.findChildViewById(root, 2131296518);
                                if (editButton != null) {
                                    id = 2131296519;
                                    Button openButton = ViewBindings.findChildViewById(root, 2131296519);
                                    if (openButton != null) {
                                        id = 2131296520;
                                        Button closeButton = ViewBindings.findChildViewById(root, 2131296520);
                                        if (closeButton != null) {
                                            id = 2131296521;
                                            Button refreshButton = ViewBindings.findChildViewById(root, 2131296521);
                                            if (refreshButton != null) {
                                                id = 2131296522;
                                                Button backButton = ViewBindings.findChildViewById(root, 2131296522);
                                                if (backButton != null) {
                                                    id = 2131296523;
                                                    Button nextButton = ViewBindings.findChildViewById(root, 2131296523);
                                                    if (nextButton != null) {
                                                        id = 2131296524;
                                                        Button previousButton = ViewBindings.findChildViewById(root, 2131296524);
                                                        if (previousButton != null) {
                                                            id = 2131296525;
                                                            Button applyButton = ViewBindings.findChildViewById(root, 2131296525);
                                                            if (applyButton != null) {
                                                                id = 2131296526;
                                                                Button helpButton = ViewBindings.findChildViewById(root, 2131296526);
                                                                if (helpButton != null) {
                                                                    id = 2131296527;
                                                                    Button doneButton = ViewBindings.findChildViewById(root, 2131296527);
                                                                    if (doneButton != null) {
                                                                        id = 2131296528;
                                                                        // Last of the buttons; every check from here on runs
                                                                        // only when all seventeen buttons were found.
                                                                        Button skipButton = ViewBindings.findChildViewById(root, 2131296528);
                                                                        if (skipButton != null) {
                                                                            id = 2131296758;
                                                                            // First of the text inputs; the required type
                                                                            // changes from Button to EditText here.
                                                                            EditText nameEdit = ViewBindings.findChildViewById(root, 2131296758);
                                                                            if (nameEdit != null) {
                                                                                id = 2131296766;
                                                                                EditText emailEdit = ViewBindings.findChildViewById(root, 2131296766);
                                                                                if (emailEdit != null) {
                                                                                    id = 2131296767;
                                                                                    EditText phoneEdit = ViewBindings.findChildViewById(root, 2131296767);
                                                                                    if (phoneEdit != null) {
                                                                                        id = 2131296776;
                                                                                        EditText addressEdit = ViewBindings.findChildViewById(root, 2131296776);
                                                                                        if (addressEdit != null) {
                                                                                            id = 2131296777;
                                                                                            EditText noteEdit = ViewBindings.findChildViewById(root, 2131296777);
                                                                                            if (noteEdit != null) {
                                                                                                id = 2131296778;
                                                                                                EditText codeEdit = ViewBindings.findChildViewById(root, 2131296778);
                                                                                                if (codeEdit != null) {
                                                                                                    id = 2131296951;
                                                                                                    // The one image view in the layout; it must be found
                                                                                                    // before any of the row containers is looked up.
                                                                                                    AppCompatImageView iconImage = ViewBindings.findChildViewById(root, 2131296951);
                                                                                                    if (iconImage != null) {
                                                                                                        id = 2131297192;
                                                                                                        // First row container; a LinearLayout subclass also
                                                                                                        // satisfies the cast.
                                                                                                        LinearLayout firstRow = ViewBindings.findChildViewById(root, 2131297192);
                                                                                                        if (firstRow != null) {
                                                                                                            id = 2131297198;
                                                                                                            LinearLayout secondRow = ViewBindings.findChildViewById(root, 2131297198);
                                                                                                            if (secondRow != null) {
                                                                                                                id = 2131297215;
                                                                                                                LinearLayout thirdRow = ViewBindings.findChildViewById(root, 2131297215);
                                                                                                                if (thirdRow != null) {
                                                                                                                    id = 2131297221;
                                                                                                                    LinearLayout fourthRow = ViewBindings.findChildViewById(root, 2131297221);
                                                                                                                    if (fourthRow != null) {
                                                                                                                        id = 2131297470;
                                                                                                                        // A missing date picker leaves id at this value, and
                                                                                                                        // the chain ends before the time picker is searched.
                                                                                                                        DatePicker datePicker = ViewBindings.findChildViewById(root, 2131297470);
                                                                                                                        if (datePicker != null) {
                                                                                                                            id = 2131297471;
                                                                                                                            TimePicker timePicker = ViewBindings.findChildViewById(root, 2131297471);
                                                                                                                            if (timePicker != null) {
                                                                                                                                id = 2131297601;
                                                                                                                                // Start of the seek bar and label pairs; each label
                                                                                                                                // lookup runs only once its seek bar exists.
                                                                                                                                SeekBar volumeSeek = ViewBindings.findChildViewById(root, 2131297601);
                                                                                                                                if (volumeSeek != null) {
                                                                                                                                    id = 2131297602;
                                                                                                                                    TextView volumeLabel = ViewBindings.findChildViewById(root, 2131297602);
                                                                                                                                    if (volumeLabel != null) {
                                                                                                                                        id = 2131297603;
                                                                                                                                        SeekBar brightnessSeek = ViewBindings.findChildViewById(root, 2131297603);
                                                                                                                                        if (brightnessSeek != null) {
                                                                                                                                            id = 2131297604;
                                                                                                                                            TextView brightnessLabel = ViewBindings.findChildViewById(root, 2131297604);
                                                                                                                                            if (brightnessLabel != null) {
                                                                                                                                                id = 2131297605;
                                                                                                                                                SeekBar contrastSeek = ViewBindings.findChildViewById(root, 2131297605);
                                                                                                                                                if (contrastSeek != null) {
                                                                                                                                                    id = 2131297606;
                                                                                                                                                    TextView contrastLabel = ViewBindings.findChildViewById(root, 2131297606);
                                                                                                                                                    if (contrastLabel != null) {
                                                                                                                                                        id = 2131297607;
                                                                                                                                                        SeekBar speedSeek = ViewBindings.findChildViewById(root, 2131297607);
                                                                                                                                                        if (speedSeek != null) {
                                                                                                                                                            id = 2131297608;
                                                                                                                                                            TextView speedLabel = ViewBindings.findChildViewById(root, 2131297608);
                                                                                                                                                            if (speedLabel != null) {
                                                                                                                                                                id = 2131297692;
                                                                                                                                                                // Last direct lookup before the title bar; any
                                                                                                                                                                // Spinner subclass is accepted.
                                                                                                                                                                Spinner spinner = ViewBindings.findChildViewById(root, 2131297692);
                                                                                                                                                                if (spinner != null) {
                                                                                                                                                                    // The title uses the R class constant instead of a
                                                                                                                                                                    // literal, and id is set to it so a missing title is
                                                                                                                                                                    // reported by name like the other children.
                                                                                                                                                                    id = com.zaldevel.agmnexus.R.id.title;
                                                                                                                                                                    // Looked up as a plain View because it is wrapped in
                                                                                                                                                                    // a nested binding rather than stored directly.
                                                                                                                                                                    View titleView = ViewBindings.findChildViewById(root, com.zaldevel.agmnexus.R.id.title);
                                                                                                                                                                    if (titleView != null) {
                                                                                                                                                                        // The title bar's children are resolved here, before
                                                                                                                                                                        // headerText and the four text views after it are
                                                                                                                                                                        // looked up.
                                                                                                                                                                        TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                                                                                                                                                                        id = 2131298070;
                                                                                                                                                                        // Must be an AppCompatTextView or a subclass; the
                                                                                                                                                                        // four lookups that follow accept any TextView.
                                                                                                                                                                        AppCompatTextView headerText = ViewBindings.findChildViewById(root, 2131298070);
                                                                                                                                                                        if (headerText != null) {
                                                                                                                                                                            id = 2131298175;
                                                                                                                                                                            TextView summaryText = ViewBindings.findChildViewById(root, 2131298175);
                                                                                                                                                                            if (summaryText != null) {
                                                                                                                                                                                id = 2131298176;
                                                                                                                                                                                TextView detailText = ViewBindings.findChildViewById(root, 2131298176);
                                                                                                                                                                                if (detailText != null) {
                                                                                                                                                                                    id = 2131298177;
                                                                                                                                                                                    TextView hintText = ViewBindings.findChildViewById(root, 2131298177);
                                                                                                                                                                                    if (hintText != null) {
                                                                                                                                                                                        id = 2131298178;
                                                                                                                                                                                        // Final lookup; the instance is created only when
                                                                                                                                                                                        // this one succeeds too.
                                                                                                                                                                                        TextView footerText = ViewBindings.findChildViewById(root, 2131298178);
                                                                                                                                                                                        if (footerText != null) {
                                                                                                                                                                                            // The root is cast only here, after all forty-five
                                                                                                                                                                                            // lookups. A root that is not a ConstraintLayout
                                                                                                                                                                                            // therefore throws ClassCastException even when
                                                                                                                                                                                            // every child was found.
                                                                                                                                                                                            return new SettingsPanelBinding((ConstraintLayout) root,
                                                                                                                                                                                                    confirmButton, cancelButton, resetButton,
                                                                                                                                                                                                    saveButton, deleteButton, shareButton,
                                                                                                                                                                                                    editButton, openButton, closeButton,
                                                                                                                                                                                                    refreshButton, backButton, nextButton,
                                                                                                                                                                                                    previousButton, applyButton, helpButton,
                                                                                                                                                                                                    doneButton, skipButton, nameEdit, emailEdit,
                                                                                                                                                                                                    phoneEdit, addressEdit, noteEdit, codeEdit,
                                                                                                                                                                                                    iconImage, firstRow, secondRow, thirdRow,
                                                                                                                                                                                                    fourthRow, datePicker, timePicker, volumeSeek,
                                                                                                                                                                                                    volumeLabel, brightnessSeek, brightnessLabel,
                                                                                                                                                                                                    contrastSeek, contrastLabel, speedSeek,
                                                                                                                                                                                                    speedLabel, spinner, titleBar, headerText,
                                                                                                                                                                                                    summaryText, detailText, hintText, footerText);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns id into a full
        // package:type/entry name, and the NullPointerException carries it so the missing view can
        // be identified from the message.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * Returns the root cast in bind, satisfying ViewBinding; it is the same view given to bind or
     * produced by inflate.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
