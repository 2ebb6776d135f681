/*
 * Binds the smart-custom hint screen so that the tvStar button follows the model's visibleFlag
 * LiveData<Boolean>. When the flag is true the button is fully opaque and clickable; when it is
 * false or unset the button drops to half alpha and stops taking clicks. Taps go through a reused
 * GoStarClickListener to the page's goStar. Setters and the LiveData observer mark bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits and refreshes
 * only what its masks select.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleSmartCustomHintBindingImpl extends NokeyActivityVehicleSmartCustomHintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title view is found by id; tvStar at index 1 is found by its binding tag, and index
    // 0 is the root.
    sViewsWithIds.put(R.id.top_title_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Created once and re-pointed at the current page on each pass.
   */
  private GoStarClickListener mPageGoStarAndroidViewViewOnClickListener;
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so updates landing during the pass
      // schedule a new one.
      mDirtyFlags = 0;
    }
    com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomHintViewModel model = mModel;
    com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity page = mPage;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelVisibleFlag = null;
    GoStarClickListener pageGoStarAndroidViewViewOnClickListener = null;
    boolean modelVisibleFlagSafeUnboxModelVisibleFlag = false;
    float viewFloat10F0F5F = 0;

    if ((dirtyFlags & 0xfL) != 0) {



        if (model != null) {
            // read model.visibleFlag
            modelVisibleFlag = model.getVisibleFlag();
        }
        // Observes the LiveData through local slot 0 so that a new value calls onFieldChange with
        // id 0.
        updateLiveDataRegistration(0, modelVisibleFlag);


        if (page != null) {
            // read page::goStar
            if (this.mPageGoStarAndroidViewViewOnClickListener == null) {
                this.mPageGoStarAndroidViewViewOnClickListener = new GoStarClickListener();
            }
            pageGoStarAndroidViewViewOnClickListener = this.mPageGoStarAndroidViewViewOnClickListener.withPage(page);
        }
        // read model.visibleFlag.getValue()
        modelVisibleFlagSafeUnboxModelVisibleFlag = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleFlag != null ? modelVisibleFlag.getValue() : null);
        if((dirtyFlags & 0xbL) != 0) {
            if(modelVisibleFlagSafeUnboxModelVisibleFlag) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Mask 0xb skips the case where only the page changed. Example: a visibleFlag of true
        // gives alpha 1.0, while false or a null value unboxes to false and gives 0.5.
        if((dirtyFlags & 0xbL) != 0) {
            if(modelVisibleFlagSafeUnboxModelVisibleFlag) {
                    viewFloat10F0F5F = 1.0f;
            }
            else {
                    viewFloat10F0F5F = 0.5f;
            }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // api target 11

            if (getBuildSdkInt() >= 11) {

                // Alpha is applied only on API 11 and above.
                tvStar.setAlpha(viewFloat10F0F5F);
            }
    }
    if ((dirtyFlags & 0xfL) != 0) {

            // The same unboxed flag decides clickability, so when it is false tvStar keeps its
            // listener but is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvStar, pageGoStarAndroidViewViewOnClickListener, modelVisibleFlagSafeUnboxModelVisibleFlag);
    }
  }
  // Listener Stub Implementations
    public static class GoStarClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity value;
        public GoStarClickListener withPage(com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity value) {
            this.value = value;
            // Returns null for a null page, so setOnClick clears the listener rather than
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the listener is handed out only after withPage
            // received a page.
            this.value.goStar(arg0); 
        }
    }
  // bit 0: model live data, bit 1: model, bit 2: page
  private long mDirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any set bit, including the all-ones start value, means a pass is still owed.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }
  public NokeyActivityVehicleSmartCustomHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, tvStar and the title view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NokeyActivityVehicleSmartCustomHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvStar.setTag(null);
    setRootTag(root);
    // Starts with a full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside both masks, so the next pass refreshes both the alpha and the click
        // binding.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomHintViewModel) variable);
      }
      else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity) variable);
      }
      else {
        // Unknown variable ids are reported as not set.
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomHintViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x2 falls in both masks, so a new model refreshes the alpha and the click state.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setPage(@Nullable com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity Page) {
    this.mPage = Page;
    synchronized(this) {
        // Page bit 0x4 is outside mask 0xb, so only the click binding is redone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeModelStarRangeIngData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelStarRangeIngData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelStarRangeIngData, int fieldId) {
    // Only a whole-value notification marks bit 0x1 and asks for a rebind; other field ids are
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
