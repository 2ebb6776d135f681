/*
 * Concrete binding for the empty vehicle page. It maps twelve view ids to array slots and takes
 * the root scroll view from slot 0 and the add-vehicle button from slot 1. Setting the page sets
 * dirty bit 2 and requests a rebind. executeBindings then takes a snapshot of the flags and, when
 * bit 2 or bit 4 is set, wires the button's click listener to the page. A single PageClickListener
 * instance is reused across rebinds. setModel only stores the value.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleEmptyFragment;
import com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel;

public class FragmentVehicleEmptyViewBindingImpl extends FragmentVehicleEmptyViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids 2 to 13 are mapped here. Slots 0 and 1 hold the root and the button, which are found by
   * their binding tags instead of by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content_container, 2);
    sViewsWithIds.put(R.id.empty_layout_slogan_page, 3);
    sViewsWithIds.put(R.id.fullImgIv, 4);
    sViewsWithIds.put(R.id.ivUser, 5);
    sViewsWithIds.put(R.id.app_slogan_icon, 6);
    sViewsWithIds.put(R.id.app_software_button, 7);
    sViewsWithIds.put(R.id.security_protocol_button, 8);
    sViewsWithIds.put(R.id.product_hardware_button, 9);
    sViewsWithIds.put(R.id.i_service_title, 10);
    sViewsWithIds.put(R.id.guideline_vertical_1_2, 11);
    sViewsWithIds.put(R.id.guideline_horizontal_1_3, 12);
    sViewsWithIds.put(R.id.guideline_horizontal_2_3, 13);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * Created lazily on the first bind with a non-null page, and then rebound to each new page
   * rather than being replaced.
   */
  private PageClickListener mPageToBindVehiclePageAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public FragmentVehicleEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots correspond to indices 0 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentVehicleEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.quariria.nokey.widget.QuaririaTextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ImageView) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[11], (com.quariria.nokey.widget.QuaririaTextView) bindings[10], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[8]);
    // Clears the binding tags on both views so that they are treated as already bound.
    this.addVehicleButton.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 is the invalidate-all bit. executeBindings tests it with the 0x6 mask together
        // with the page bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel) variable);
    }
    else if (BR.page == variableId) {
      setPage((com.quariria.nokey.ui.v2.control.VehicleEmptyFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable VehicleEmptyViewModel Model) {
    this.mModel = Model;
  }

  @Override
  public void setPage(@Nullable VehicleEmptyFragment Page) {
    this.mPage = Page;
    // Setting bit 2 is what lets executeBindings refresh the listener. notifyPropertyChanged
    // informs anyone observing the page property.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and then zeroes them under the lock, so that a setPage arriving during
      // the bind sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quariria.nokey.ui.v2.control.VehicleEmptyFragment page = mPage;
    android.view.View.OnClickListener pageToBindVehiclePageAndroidViewViewOnClickListener = null;

    // 0x6 combines the page bit (2) and the invalidate bit (4). For example, a setPage call leaves
    // flags at 2, and 2 & 6 = 2, so the listener is rebuilt.
    if ((dirtyFlags & 0x6L) != 0) {

        // When the page is null, the listener local stays null.
        if (page != null) {
            // read page::onAddVehicleClick
            pageToBindVehiclePageAndroidViewViewOnClickListener = (((mPageToBindVehiclePageAndroidViewViewOnClickListener == null) ? (mPageToBindVehiclePageAndroidViewViewOnClickListener = new PageClickListener()) : mPageToBindVehiclePageAndroidViewViewOnClickListener).bindPage(page));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null listener removes the click handler from the button, so clearing the page also
        // makes the button inert.
        this.addVehicleButton.setOnClickListener(pageToBindVehiclePageAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class PageClickListener implements android.view.View.OnClickListener{
    /**
     * Holds the page that receives clicks. It is replaced on each bindPage call.
     */
    private VehicleEmptyFragment page;
    public PageClickListener bindPage(VehicleEmptyFragment page) {
        this.page = page;
        // Returns null for a null page, so that the caller sets no listener rather than one that
        // would dereference null.
        return page == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the page's add-vehicle handler.
      this.page.onAddVehicleClick(arg0); 
    }
  }
}
