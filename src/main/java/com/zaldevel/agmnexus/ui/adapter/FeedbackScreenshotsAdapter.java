/*
 * Binds FeedbackItem rows into square thumbnails. resolveItemType reads each item's own type.
 * createBinding inflates an AvatarBinding for types 2 and 3 and an ImageBinding otherwise, and
 * bindItem switches on getItemViewType(position) to fill them. Type 1 rows send image taps to
 * onSecondaryAction. Type 2 rows load a File payload, send icon taps to onPrimaryAction and send
 * root taps to onItemClick. Type 3 rows hide the icon and send root taps to onItemClick. Both
 * listeners are optional; while one is null, its taps do nothing.
 */
package com.zaldevel.agmnexus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zaldevel.agmnexus.utils.ImageLoader;

import app.ui.binding.AvatarBinding;
import app.ui.binding.ImageBinding;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.List;

public class FeedbackScreenshotsAdapter extends MultiTypeBindingAdapter<FeedbackItem, ViewBinding> {

    private ItemClickListener clickListener;
    private ItemActionListener actionListener;
    private Context context;
    /**
     * Width in pixels available to the grid: screen width minus 16dp. It is read once in the
     * constructor, so a later change in screen width is not picked up. Zero skips the size
     * override in bindItem.
     */
    private int thumbnailSize;

    public FeedbackScreenshotsAdapter(Context context, List<FeedbackItem> data) {
        super(data);
        this.context = context;
        int spacing = SizeUtils.dp2px(16.0F);
        this.thumbnailSize = ScreenUtils.getScreenWidth() - spacing;
    }

    @Override
    protected ViewBinding createBinding(ViewGroup parent, int viewType) {
        // Type 1 and any unknown value get ImageBinding. The casts in bindItem depend on this
        // mapping.
        if (viewType == 2 || viewType == 3) {
            // 处理 AvatarBinding 的情况
            return AvatarBinding.inflate(LayoutInflater.from(context), parent, false);
        } else {
            // 处理 ImageBinding 的情况
            return ImageBinding.inflate(LayoutInflater.from(context), parent, false);
        }
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, FeedbackItem item, int position) {
        bindItem(viewBinding, item, position);
    }

    @Override
    protected int resolveItemType(FeedbackItem item) {
        return getItemTypeOf(item);
    }

    /**
     * resolveItemType delegates here, so an item's stored type is its view type.
     */
    protected int getItemTypeOf(FeedbackItem itemData) {
        return itemData.getType();
    }

    public void bindItem(ViewBinding viewBinding, FeedbackItem item, int position) {
        // A view type other than 1, 2 or 3 matches no case, so its inflated ImageBinding is left
        // unbound.
        switch (getItemViewType(position)) {
            case 1: {
                ImageBinding binding = (ImageBinding) viewBinding;

                // 设置布局参数
                ViewGroup.LayoutParams layoutParams = binding.iconImage.getLayoutParams();
                // 直接计算每个图片的宽高
                if (thumbnailSize != 0) {
                    // Square side, truncated to int. With thumbnailSize 1000 and SizeUtils.dp2px(20.0F)
                    // returning 50, the side is (1000 - 250) / 3 = 250.
                    layoutParams.height = (int) ((thumbnailSize - SizeUtils.dp2px(20.0F) * 5) / 3f);
                    layoutParams.width = (int) ((thumbnailSize - SizeUtils.dp2px(20.0F) * 5) / 3f);
                }
                // Reassigning the params makes the view lay out again at the new size. Type 1
                // loads no image here; only size and tap handling change.
                binding.iconImage.setLayoutParams(layoutParams);


                // Debounced so a quick double tap fires once. The position passed is the one
                // captured at bind time, so callers that change the list must notify for rows to
                // rebind.
                ClickUtils.applySingleDebouncing(binding.iconImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (actionListener != null) {
                            actionListener.onSecondaryAction(item, position);
                        }
                    }
                });
                break;
            }
            case 2: {
                // The payload must be a File here, or the cast throws ClassCastException.
                AvatarBinding binding = (AvatarBinding) viewBinding;
                // 使用 ImageLoader 加载图片
                ImageLoader.with(context)
                        .load((File) item.payload)
                        .into(binding.imageMale);
                // 设置圆角
                binding.imageMale.setCornerRadius(SizeUtils.dp2px(14.0F));
                // 设置布局参数
                ViewGroup.LayoutParams layoutParams = binding.imageMale.getLayoutParams();
                // 直接计算每个图片的宽高
                if (thumbnailSize != 0) {
                    layoutParams.height = (int) ((thumbnailSize - SizeUtils.dp2px(20.0F) * 5) / 3f);
                    layoutParams.width = (int) ((thumbnailSize - SizeUtils.dp2px(20.0F) * 5) / 3f);
                }
                binding.imageMale.setLayoutParams(layoutParams);

                // Only type 2 rows give the icon a listener.
                ClickUtils.applySingleDebouncing(binding.icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (actionListener != null) {
                            actionListener.onPrimaryAction(item, position);
                        }
                    }
                });
                // A tap on the rest of the row goes to the click listener, not the action
                // listener.
                ClickUtils.applySingleDebouncing(binding.getRoot(), (view) -> onThumbnailClick(item, position, view));
                break;
            }
            // Unlike type 2, the payload is passed on without a cast, so it need not be a File.
            case 3: {
                AvatarBinding binding = (AvatarBinding) viewBinding;
                // With the icon hidden and given no listener, type 3 rows offer no primary action.
                binding.icon.setVisibility(View.GONE);
                // 使用 ImageLoader 加载图片
                ImageLoader.with(context).load(item.payload).into(binding.imageMale);
                // 设置圆角
                binding.imageMale.setCornerRadius(SizeUtils.dp2px(14.0F));
                // 设置布局参数
                ViewGroup.LayoutParams layoutParams = binding.imageMale.getLayoutParams();
                // 直接计算每个图片的宽高
                if (thumbnailSize != 0) {
                    layoutParams.height = (int) ((thumbnailSize - SizeUtils.dp2px(20.0F) * 5) / 3f);
                    layoutParams.width = (int) ((thumbnailSize - SizeUtils.dp2px(20.0F) * 5) / 3f);
                }
                binding.imageMale.setLayoutParams(layoutParams);

                ClickUtils.applySingleDebouncing(binding.getRoot(), (view) -> onThumbnailPress(item, position, view));
                break;
            }
        }
    }

    /**
     * The view argument is ignored; onThumbnailPress does the same forwarding for type 3 rows.
     */
    private void onThumbnailClick(FeedbackItem item, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }

    private void onThumbnailPress(FeedbackItem item, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }

    /** The items shown; callers add to and remove from it, then notify. */
    public List<FeedbackItem> getData() {
        return getMData();
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onPrimaryAction fires from the icon of type 2 rows and onSecondaryAction from the image of
     * type 1 rows. Both receive the item and its bind-time position.
     */
    public interface ItemActionListener {
        void onPrimaryAction(FeedbackItem item, int position);

        void onSecondaryAction(FeedbackItem item, int position);
    }

    /**
     * Called for taps on the root view of type 2 and type 3 rows.
     */
    public interface ItemClickListener {
        void onItemClick(FeedbackItem item, int position);
    }
}
