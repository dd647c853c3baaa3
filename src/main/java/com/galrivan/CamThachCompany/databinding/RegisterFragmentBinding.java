/*
 * Binds the register_fragment layout. The layout is a FrameLayout holding a LinearLayout into
 * which ten item layouts are included: eight register items, one birthday item and one gender
 * item. A login text, a register button, a progress bar and an inner LinearLayout are also found
 * by id. The constructor maps the inflated hierarchy into an array, pulls each view and included
 * binding out by index, then invalidates everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to the ten included bindings in a fixed
 * order, so this outer binding drives their refresh. The static inflate and bind methods check the
 * root view's layout tag before constructing.
 */
package com.galrivan.CamThachCompany.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.R;

public class RegisterFragmentBinding extends ViewDataBinding {
  /**
   * Describes which layouts are included and where; it is built once in the static block below and
   * shared by every instance.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 16 is the total number of bound slots. Slot 0 is the FrameLayout and slot 1 the container
    // LinearLayout, slots 2 to 11 hold the included layouts, and slots 12 to 15 hold the views
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Registers the ten includes as children of slot 1. The three parallel arrays line up by
    // position, so the eighth entry puts birthday_item_fragment at slot 9 and the tenth puts
    // gender_item_fragment at slot 11. Reordering one array without the others would hand the
    // constructor the wrong binding type for a slot.
    sIncludes.setIncludes(1, 
        new String[] {"register_item_fragment", "register_item_fragment", "register_item_fragment", "register_item_fragment", "register_item_fragment", "register_item_fragment", "register_item_fragment", "birthday_item_fragment", "register_item_fragment", "gender_item_fragment"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.register_item_fragment, R.layout.register_item_fragment, R.layout.register_item_fragment, R.layout.register_item_fragment, R.layout.register_item_fragment, R.layout.register_item_fragment, R.layout.register_item_fragment, R.layout.birthday_item_fragment, R.layout.register_item_fragment, R.layout.gender_item_fragment});
    // These views are reached by resource id rather than by binding tag, and each gets a fixed
    // slot after the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root, 12);
    sViewsWithIds.put(R.id.btnRegister, 13);
    sViewsWithIds.put(R.id.progressBar, 14);
    sViewsWithIds.put(R.id.btnLogin, 15);
  }
  // views
  @Nullable
  public final RegisterItemFragmentBinding address;
  @Nullable
  public final BirthdayItemFragmentBinding birthday;
  @NonNull
  public final TextView btnLogin;
  @NonNull
  public final Button btnRegister;
  @Nullable
  public final RegisterItemFragmentBinding confirmPw;
  @Nullable
  public final RegisterItemFragmentBinding email;
  @Nullable
  public final GenderItemFragmentBinding gender;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  public final RegisterItemFragmentBinding middlename;
  @Nullable
  public final RegisterItemFragmentBinding name;
  @Nullable
  public final RegisterItemFragmentBinding phone;
  @NonNull
  public final ProgressBar progressBar;
  @Nullable
  public final RegisterItemFragmentBinding pw;
  @NonNull
  public final LinearLayout root;
  @Nullable
  public final RegisterItemFragmentBinding username;

  public RegisterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the number of observable local fields, matching the localFieldId values 0 to 9
    // handled in onFieldChange.
    super(bindingComponent, root, 10);
    // mapBindings walks the hierarchy once and returns the 16-slot array. Included layouts come
    // back as their own binding objects and plain views as View instances, so each cast below must
    // match the slot set up in the static block.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.address = (RegisterItemFragmentBinding) bindings[10];
    // Links the child to this binding, so a rebind the child requests is routed through this outer
    // binding.
    setContainedBinding(this.address);
    this.birthday = (BirthdayItemFragmentBinding) bindings[9];
    setContainedBinding(this.birthday);
    this.btnLogin = (TextView) bindings[15];
    this.btnRegister = (Button) bindings[13];
    this.confirmPw = (RegisterItemFragmentBinding) bindings[8];
    setContainedBinding(this.confirmPw);
    this.email = (RegisterItemFragmentBinding) bindings[6];
    setContainedBinding(this.email);
    this.gender = (GenderItemFragmentBinding) bindings[11];
    setContainedBinding(this.gender);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the marker tag that mapBindings relied on, leaving the container with no tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.middlename = (RegisterItemFragmentBinding) bindings[4];
    setContainedBinding(this.middlename);
    this.name = (RegisterItemFragmentBinding) bindings[3];
    setContainedBinding(this.name);
    this.phone = (RegisterItemFragmentBinding) bindings[5];
    setContainedBinding(this.phone);
    this.progressBar = (ProgressBar) bindings[14];
    this.pw = (RegisterItemFragmentBinding) bindings[7];
    setContainedBinding(this.pw);
    this.root = (LinearLayout) bindings[12];
    this.username = (RegisterItemFragmentBinding) bindings[2];
    setContainedBinding(this.username);
    // Stores this binding on the root view so the library can later look it up from the view.
    setRootTag(root);
    // This must run after every child field is assigned, because invalidateAll dereferences each
    // child. It also replaces the all-ones initial value of mDirtyFlags with 0x400.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 10 (0x400) stands for this binding itself. Assigning rather than OR-ing drops
            // any child bits set earlier.
            mDirtyFlags = 0x400L;
    }
    // Each child is invalidated too, so the whole form is rebound on the next pass, not just the
    // outer container.
    username.invalidateAll();
    name.invalidateAll();
    middlename.invalidateAll();
    phone.invalidateAll();
    email.invalidateAll();
    pw.invalidateAll();
    confirmPw.invalidateAll();
    birthday.invalidateAll();
    address.invalidateAll();
    gender.invalidateAll();
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flags are checked first under the lock; the children are then queried
      // without holding it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The checks stop at the first child with pending work. If only gender is dirty, all nine
    // earlier children are still asked first.
    if (username.hasPendingBindings()) {
      return true;
    }
    if (name.hasPendingBindings()) {
      return true;
    }
    if (middlename.hasPendingBindings()) {
      return true;
    }
    if (phone.hasPendingBindings()) {
      return true;
    }
    if (email.hasPendingBindings()) {
      return true;
    }
    if (pw.hasPendingBindings()) {
      return true;
    }
    if (confirmPw.hasPendingBindings()) {
      return true;
    }
    if (birthday.hasPendingBindings()) {
      return true;
    }
    if (address.hasPendingBindings()) {
      return true;
    }
    if (gender.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist for this layout, so the id and value are ignored and every call returns
    // true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed down so each included binding observes with the same lifecycle as the
    // outer one.
    super.setLifecycleOwner(lifecycleOwner);
    username.setLifecycleOwner(lifecycleOwner);
    name.setLifecycleOwner(lifecycleOwner);
    middlename.setLifecycleOwner(lifecycleOwner);
    phone.setLifecycleOwner(lifecycleOwner);
    email.setLifecycleOwner(lifecycleOwner);
    pw.setLifecycleOwner(lifecycleOwner);
    confirmPw.setLifecycleOwner(lifecycleOwner);
    birthday.setLifecycleOwner(lifecycleOwner);
    address.setLifecycleOwner(lifecycleOwner);
    gender.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 9 follow the flag mapping at the bottom, not the field order; for example,
    // localFieldId 4 routes to onChangeEmail. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeMiddlename((RegisterItemFragmentBinding) object, fieldId);
      case 1 :
        return onChangePhone((RegisterItemFragmentBinding) object, fieldId);
      case 2 :
        return onChangeConfirmPw((RegisterItemFragmentBinding) object, fieldId);
      case 3 :
        return onChangeBirthday((BirthdayItemFragmentBinding) object, fieldId);
      case 4 :
        return onChangeEmail((RegisterItemFragmentBinding) object, fieldId);
      case 5 :
        return onChangeAddress((RegisterItemFragmentBinding) object, fieldId);
      case 6 :
        return onChangePw((RegisterItemFragmentBinding) object, fieldId);
      case 7 :
        return onChangeUsername((RegisterItemFragmentBinding) object, fieldId);
      case 8 :
        return onChangeGender((GenderItemFragmentBinding) object, fieldId);
      case 9 :
        return onChangeName((RegisterItemFragmentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMiddlename(RegisterItemFragmentBinding Middlename, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0 and returns true; any narrower field id
    // leaves the flags alone and returns false. For example, BR._all turns mDirtyFlags 0 into 0x1,
    // so hasPendingBindings then returns true.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhone(RegisterItemFragmentBinding Phone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConfirmPw(RegisterItemFragmentBinding ConfirmPw, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBirthday(BirthdayItemFragmentBinding Birthday, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmail(RegisterItemFragmentBinding Email, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddress(RegisterItemFragmentBinding Address, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePw(RegisterItemFragmentBinding Pw, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUsername(RegisterItemFragmentBinding Username, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGender(GenderItemFragmentBinding Gender, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * This follows the same pattern as the other handlers. Name owns the highest child bit, 0x200,
   * just below this binding's own 0x400.
   */
  private boolean onChangeName(RegisterItemFragmentBinding Name, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change arriving during the pass sets
    // fresh bits for the next one. The copy is not read afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each child runs its pending bindings immediately, in the same order invalidateAll uses.
    executeBindingsOn(username);
    executeBindingsOn(name);
    executeBindingsOn(middlename);
    executeBindingsOn(phone);
    executeBindingsOn(email);
    executeBindingsOn(pw);
    executeBindingsOn(confirmPw);
    executeBindingsOn(birthday);
    executeBindingsOn(address);
    executeBindingsOn(gender);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates into the optional parent, attaching only when attachToRoot is true,
    // and returns the binding for this layout.
    return DataBindingUtil.<RegisterFragmentBinding>inflate(inflater, R.layout.register_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(R.layout.register_fragment, null, false), bindingComponent);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view of register_fragment carries this tag. Any other tag, including none, fails
    // here with the actual tag in the message, e.g. "view tag isn't correct on view:null".
    if (!"layout/register_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterFragmentBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): Middlename
        flag 1 (0x2L): Phone
        flag 2 (0x4L): ConfirmPw
        flag 3 (0x8L): Birthday
        flag 4 (0x10L): Email
        flag 5 (0x20L): Address
        flag 6 (0x40L): Pw
        flag 7 (0x80L): Username
        flag 8 (0x100L): Gender
        flag 9 (0x200L): Name
        flag 10 (0x400L): null
      flag mapping end*/
}
