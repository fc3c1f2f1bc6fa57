/*
 * Gives screen code direct, typed access to the child views of one inflated ConstraintLayout, with
 * three of those children wrapped in their own binding classes instead of being exposed as raw
 * views. Both inflate methods inflate the layout resource and hand its root to bind. bind resolves
 * each required id in a fixed order and calls the private constructor only after every lookup has
 * succeeded. It throws at the first id it cannot find, so any instance that exists has every field
 * set. Apart from these final references the class keeps no state, and getRoot returns the same
 * view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.BloodOxygenView;
import com.zaldevel.agmnexus.ui.view.ContinuousBloodOxygenView;

/**
 * View binding for the blood oxygen layout.
 */
public final class BloodOxygenLayoutBinding implements ViewBinding
{
	/**
	 * The view passed to bind, kept private and handed out only through getRoot; it is the same
	 * object as that argument, cast to ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final BloodOxygenView bloodOxyLineChartView;
	@NonNull
	public final CalendarView calendarView;
	@NonNull
	public final ConstraintLayout contentArea;
	@NonNull
	public final ContinuousBloodOxygenView continuousBloodOxyLineChartView6;
	/**
	 * A nested binding built during bind from the child stored in the local includeSpo2Title, not
	 * a view itself; the views inside it are reached through its own fields.
	 */
	@NonNull
	public final HeaderBinding spo2StatusView;
	/**
	 * Also a nested binding, created by SingleTextBinding2.bind from the child that bind stores in
	 * includeTitleView.
	 */
	@NonNull
	public final SingleTextBinding2 spo2ValueView;
	@NonNull
	public final AppCompatImageView spo2IconView;
	@NonNull
	public final LinearLayout settingsButtonLeft;
	@NonNull
	public final LinearLayout spo2Overlay;
	@NonNull
	public final LinearLayout spo2SettingsSheet;
	@NonNull
	public final NestedScrollView scrollContainer;
	/**
	 * Nested binding for the child found under the named title id, which is the only lookup in
	 * bind that does not use a numeric literal.
	 */
	@NonNull
	public final TitleBarBinding toolbarLayout;
	@NonNull
	public final TextView spo2TimeText;
	@NonNull
	public final TextView switchGroup;
	@NonNull
	public final TextView unitLabel;
	@NonNull
	public final TextView spo2ReadingText;
	@NonNull
	public final TextView unitSelectorLabel;
	@NonNull
	public final TextView dividerLabel;
	@NonNull
	public final AppCompatTextView primaryLabel;
	@NonNull
	public final AppCompatTextView metricLabelBottom;
	@NonNull
	public final AppCompatTextView summaryLabel;
	@NonNull
	public final AppCompatTextView secondaryLabel;

	/**
	 * Private, so instances come only from bind after each argument has passed its null check.
	 * Arguments are matched by position, not by name, and many of bind's local names differ from
	 * the fields they fill: ivSpo2Icon becomes spo2IconView and tvMan1 becomes primaryLabel.
	 * Reordering either list therefore puts views into the wrong fields without any compile error
	 * when the types match.
	 */
	private BloodOxygenLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull BloodOxygenView bloodOxyLineChartView,
			@NonNull CalendarView calendarView,
			@NonNull ConstraintLayout contentArea,
			@NonNull ContinuousBloodOxygenView continuousBloodOxyLineChartView6,
			@NonNull HeaderBinding spo2StatusView,
			@NonNull SingleTextBinding2 spo2ValueView,
			@NonNull AppCompatImageView spo2IconView,
			@NonNull LinearLayout settingsButtonLeft,
			@NonNull LinearLayout spo2Overlay,
			@NonNull LinearLayout spo2SettingsSheet,
			@NonNull NestedScrollView scrollContainer,
			@NonNull TitleBarBinding toolbarLayout,
			@NonNull TextView spo2TimeText,
			@NonNull TextView switchGroup,
			@NonNull TextView unitLabel,
			@NonNull TextView spo2ReadingText,
			@NonNull TextView unitSelectorLabel,
			@NonNull TextView dividerLabel,
			@NonNull AppCompatTextView primaryLabel,
			@NonNull AppCompatTextView metricLabelBottom,
			@NonNull AppCompatTextView summaryLabel,
			@NonNull AppCompatTextView secondaryLabel)
	{
		this.rootView = rootView;
		this.bloodOxyLineChartView = bloodOxyLineChartView;
		this.calendarView = calendarView;
		this.contentArea = contentArea;
		this.continuousBloodOxyLineChartView6 = continuousBloodOxyLineChartView6;
		this.spo2StatusView = spo2StatusView;
		this.spo2ValueView = spo2ValueView;
		this.spo2IconView = spo2IconView;
		this.settingsButtonLeft = settingsButtonLeft;
		this.spo2Overlay = spo2Overlay;
		this.spo2SettingsSheet = spo2SettingsSheet;
		this.scrollContainer = scrollContainer;
		this.toolbarLayout = toolbarLayout;
		this.spo2TimeText = spo2TimeText;
		this.switchGroup = switchGroup;
		this.unitLabel = unitLabel;
		this.spo2ReadingText = spo2ReadingText;
		this.unitSelectorLabel = unitSelectorLabel;
		this.dividerLabel = dividerLabel;
		this.primaryLabel = primaryLabel;
		this.metricLabelBottom = metricLabelBottom;
		this.summaryLabel = summaryLabel;
		this.secondaryLabel = secondaryLabel;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		// For instances made by inflate this is the freshly inflated layout root.
		return rootView;
	}

	/**
	 * Each lookup is nested inside the null check of the one before it. Every result is assigned
	 * to a specific view type, so a view that exists under the id but has a different class fails
	 * with ClassCastException at that assignment instead of producing the missing-view message at
	 * the end.
	 */
	@NonNull
	public static BloodOxygenLayoutBinding bind(@NonNull View rootView)
	{
		// leaf is reassigned just before each lookup, so when a lookup returns null and control
		// drops out of the nest, leaf still holds the id of that first missing view.
		int leaf = 2131296418;
		BloodOxygenView bloodOxyLineChartView = ViewBindings.findChildViewById(rootView, leaf);
		if (bloodOxyLineChartView != null)
		{
			leaf = 2131296556;
			CalendarView calendarView = ViewBindings.findChildViewById(rootView, leaf);
			if (calendarView != null)
			{
				leaf = 2131296615;
				ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, leaf);
				if (contentArea != null)
				{
					leaf = 2131296672;
					ContinuousBloodOxygenView continuousBloodOxyLineChartView6 = ViewBindings.findChildViewById(rootView, leaf);
					if (continuousBloodOxyLineChartView6 != null)
					{
						leaf = 2131296692;
						View includeSpo2Title = ViewBindings.findChildViewById(rootView, leaf);
						if (includeSpo2Title != null)
						{
							// The nested binding is created as soon as its container is found,
							// before the remaining lookups; if a later id is missing, the
							// exception discards it along with everything else.
							final HeaderBinding spo2StatusView = HeaderBinding.bind(includeSpo2Title);
							leaf = 2131296898;
							View includeTitleView = ViewBindings.findChildViewById(rootView, leaf);
							if (includeTitleView != null)
							{
								final SingleTextBinding2 spo2ValueView = SingleTextBinding2.bind(includeTitleView);
								leaf = 2131297003;
								AppCompatImageView ivSpo2Icon = ViewBindings.findChildViewById(rootView, leaf);
								if (ivSpo2Icon != null)
								{
									leaf = 2131297170;
									LinearLayout layoutClFunctionMenu = ViewBindings.findChildViewById(rootView, leaf);
									if (layoutClFunctionMenu != null)
									{
										leaf = 2131297172;
										LinearLayout layoutClSetLeft = ViewBindings.findChildViewById(rootView, leaf);
										if (layoutClSetLeft != null)
										{
											leaf = 2131297248;
											LinearLayout layoutClSetLeftAlert = ViewBindings.findChildViewById(rootView, leaf);
											if (layoutClSetLeftAlert != null)
											{
												leaf = 2131297398;
												NestedScrollView layoutNSV = ViewBindings.findChildViewById(rootView, leaf);
												if (layoutNSV != null)
												{
													leaf = R.id.title;
													View title = ViewBindings.findChildViewById(rootView, leaf);
													if (title != null)
													{
														final TitleBarBinding toolbarLayout = TitleBarBinding.bind(title);
														leaf = 2131297879;
														TextView tvClCheckTime = ViewBindings.findChildViewById(rootView, leaf);
														if (tvClCheckTime != null)
														{
															leaf = 2131297979;
															TextView tvClFunSpo2Manual = ViewBindings.findChildViewById(rootView, leaf);
															if (tvClFunSpo2Manual != null)
															{
																leaf = 2131298051;
																TextView tvClState = ViewBindings.findChildViewById(rootView, leaf);
																if (tvClState != null)
																{
																	leaf = 2131298060;
																	TextView tvLabEnBottom = ViewBindings.findChildViewById(rootView, leaf);
																	if (tvLabEnBottom != null)
																	{
																		leaf = 2131298199;
																		TextView tvLabLeftResult = ViewBindings.findChildViewById(rootView, leaf);
																		if (tvLabLeftResult != null)
																		{
																			leaf = 2131298206;
																			TextView tvMan = ViewBindings.findChildViewById(rootView, leaf);
																			if (tvMan != null)
																			{
																				leaf = 2131298208;
																				AppCompatTextView tvMan1 = ViewBindings.findChildViewById(rootView, leaf);
																				if (tvMan1 != null)
																				{
																					leaf = 2131298210;
																					AppCompatTextView tvNoRecord = ViewBindings.findChildViewById(rootView, leaf);
																					if (tvNoRecord != null)
																					{
																						leaf = 2131298211;
																						AppCompatTextView tvSpo2Yesterday = ViewBindings.findChildViewById(rootView, leaf);
																						if (tvSpo2Yesterday != null)
																						{
																							leaf = 2131298212;
																							AppCompatTextView tvSpo2Zero = ViewBindings.findChildViewById(rootView, leaf);
																							if (tvSpo2Zero != null)
																							{
																								// rootView is cast only here, after every lookup has
																								// succeeded, so bind needs a ConstraintLayout root;
																								// any other root type passes all the lookups and
																								// then throws ClassCastException.
																								return new BloodOxygenLayoutBinding((ConstraintLayout) rootView, bloodOxyLineChartView,
																										calendarView, contentArea, continuousBloodOxyLineChartView6,
																										spo2StatusView, spo2ValueView, ivSpo2Icon, layoutClFunctionMenu,
																										layoutClSetLeft, layoutClSetLeftAlert, layoutNSV, toolbarLayout, tvClCheckTime,
																										tvClFunSpo2Manual, tvClState, tvLabEnBottom, tvLabLeftResult, tvMan, tvMan1,
																										tvNoRecord, tvSpo2Yesterday, tvSpo2Zero);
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
		// Reached only when some lookup returned null. For example, if the first three lookups
		// succeed and the continuous chart lookup returns null, leaf was last set to that chart's
		// id, so the message names it. Only that first missing id is reported, even if later ones
		// are also absent.
		String missingId = rootView.getResources().getResourceName(leaf);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * With no parent, the inflater has no container to build layout params from, so the layout
	 * attributes on the resource's root are not applied.
	 */
	@NonNull
	public static BloodOxygenLayoutBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BloodOxygenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
	{
		// The parent is passed only so the inflater can create layout params that suit it;
		// attachToRoot is always false here, and attaching is left to the explicit addView below.
		View root = inflater.inflate(2131492909, parent, false);
		if (attachToParent)
		{
			// A true attachToParent needs a non-null parent; the root is added before bind runs.
			parent.addView(root);
		}
		return bind(root);
	}
}
