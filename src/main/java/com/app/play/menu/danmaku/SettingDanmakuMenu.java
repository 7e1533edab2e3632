/*
 * Builds the danmaku settings panel inside a BaseMenuView: initView inflates
 * MenuSettingDanmakuBinding, wires its controls and adds its root to the view with id container.
 * The panel has two states, the settings list in llMenu and the keyword editor in llEditingWord,
 * switched by editWord and exitEditWord from the title and back buttons. Adding a keyword and each
 * of the four sliders only post EventMessage codes on the default EventBus, so a subscriber
 * applies the change. The keyword grid is filled from DanmakuPanel's list, and refreshWords must
 * be called to show later changes.
 */
package com.app.play.menu.danmaku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.databinding.MenuSettingDanmakuBinding;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.play.danmaku.DanmakuPanel;
import com.app.play.menu.BaseMenuView;
import com.app.util.SharedPreferencesUtils;
import com.kwad.sdk.R;

import org.greenrobot.eventbus.EventBus;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SettingDanmakuMenu extends BaseMenuView {
   /**
    * Assigned in initView; every read is guarded and throws UninitializedPropertyAccessException
    * if it happens before then.
    */
   public MenuSettingDanmakuBinding binding;
   /**
    * Keyword grid adapter, created in initView and reloaded by refreshWords.
    */
   public DanmakuKeyWordsAdapter mAdapter;

   public SettingDanmakuMenu(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   /**
    * Enters keyword-editing mode: 0 is View.VISIBLE and 8 is View.GONE, so the editor takes the
    * place of the settings list instead of sitting on top of it.
    */
   private final void editWord() {
      MenuSettingDanmakuBinding menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout layout = menuBinding.llEditingWord;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llEditingWord");
      layout.setVisibility(0);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      layout = menuBinding.llMenu;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llMenu");
      layout.setVisibility(8);
   }

   /**
    * Reverse of editWord; keeping the two symmetric leaves exactly one of llEditingWord and llMenu
    * shown.
    */
   private final void exitEditWord() {
      MenuSettingDanmakuBinding menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout layout = menuBinding.llEditingWord;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llEditingWord");
      layout.setVisibility(8);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      layout = menuBinding.llMenu;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.llMenu");
      layout.setVisibility(0);
   }

   /**
    * Order matters: binding is stored before any listener reads it, and the root is added to the
    * container last, after all controls and the adapter are ready.
    */
   public void initView() {
      MenuSettingDanmakuBinding binding = MenuSettingDanmakuBinding.inflate(LayoutInflater.from(this.getMContext()));
      Intrinsics.checkNotNullExpressionValue(binding, "MenuSettingDanmakuBindin…tInflater.from(mContext))");
      this.binding = binding;
      MenuSettingDanmakuBinding menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Swallow clicks on the menu root
      menuBinding.getRoot().setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Tapping the title opens the keyword editor.
      menuBinding.title.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            SettingDanmakuMenu.this.editWord();
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.back.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            SettingDanmakuMenu.this.exitEditWord();
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Adding a keyword goes through the bus with a bare event code; this menu does not touch the
      // grid itself, which changes only when refreshWords is called.
      menuBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            EventBus.getDefault().post(new EventMessage(5243015));
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Reporting has no action in this menu; the toast tells the user to tap a danmaku and use
      // the report button on the popup that appears.
      menuBinding.report.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            ExtendedKt.toast("点击一条弹幕，会出现弹窗，点击弹窗上的举报按钮，即可举报");
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // All four sliders follow one pattern: range 0 to 100, starting position from the saved
      // preference, and one event per finished drag. ProgressBar clamps a stored value outside 0
      // to 100 to the nearer end.
      menuBinding.sbSize.setMax(100);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      SeekBar bar = menuBinding.sbSize;
      Intrinsics.checkNotNullExpressionValue(bar, "binding.sbSize");
      // Set before the listener is attached, and onProgressChanged is empty, so restoring the
      // saved size posts no event.
      bar.setProgress(SharedPreferencesUtils.INSTANCE.getDanmakuSize());
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         // Posting only when the drag ends sends one update per gesture; dragging from 30 to 70
         // posts 70 once, not every step in between.
         public void onStopTrackingTouch(SeekBar seekBar) {
            // The progress is boxed to Integer; a null seekBar gives a null payload, which the
            // receiver has to accept.
            EventBus.getDefault().post(new EventMessage(5243017, seekBar != null ? seekBar.getProgress() : null));
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbLine.setMax(100);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      bar = menuBinding.sbLine;
      Intrinsics.checkNotNullExpressionValue(bar, "binding.sbLine");
      // Line count restored from preferences, within the same 0 to 100 range as the other sliders.
      bar.setProgress(SharedPreferencesUtils.INSTANCE.getDanmakuLines());
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbLine.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         public void onStopTrackingTouch(SeekBar seekBar) {
            // Each slider posts its own event code, so a receiver tells size, lines, alpha and
            // speed apart by code alone, since every payload is just a progress number.
            EventBus.getDefault().post(new EventMessage(5243024, seekBar != null ? seekBar.getProgress() : null));
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbAlpha.setMax(100);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      bar = menuBinding.sbAlpha;
      Intrinsics.checkNotNullExpressionValue(bar, "binding.sbAlpha");
      // Alpha restored from preferences before its listener is set, so restoring it posts nothing.
      bar.setProgress(SharedPreferencesUtils.INSTANCE.getDanmakuAlpha());
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         public void onStopTrackingTouch(SeekBar seekBar) {
            EventBus.getDefault().post(new EventMessage(5243025, seekBar != null ? seekBar.getProgress() : null));
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbSpeed.setMax(100);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      bar = menuBinding.sbSpeed;
      Intrinsics.checkNotNullExpressionValue(bar, "binding.sbSpeed");
      // Speed restored from preferences the same way as the other three sliders.
      bar.setProgress(SharedPreferencesUtils.INSTANCE.getDanmakuSpeed());
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      menuBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         public void onStopTrackingTouch(SeekBar seekBar) {
            EventBus.getDefault().post(new EventMessage(5243026, seekBar != null ? seekBar.getProgress() : null));
         }
      });
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RecyclerView recyclerView = menuBinding.recyclerview;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerview");
      // Two keywords per row.
      GridLayoutManager lm = new GridLayoutManager(this.getMContext(), 2);
      recyclerView.setLayoutManager(lm);
      this.mAdapter = new DanmakuKeyWordsAdapter(this.getMContext());
      DanmakuKeyWordsAdapter adapter = this.mAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      // The list is read once here; later changes in DanmakuPanel appear only after refreshWords.
      adapter.setDatas(DanmakuPanel.Companion.getKeyWordList());
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      recyclerView = menuBinding.recyclerview;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerview");
      adapter = this.mAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      recyclerView.setAdapter(adapter);
      // The view with id container must exist in the base menu root; if the lookup returns null,
      // addView below throws a NullPointerException.
      FrameLayout container = (FrameLayout)this.getRoot().findViewById(R.id.container);
      menuBinding = this.binding;
      if (menuBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Attaching last means the panel becomes visible only once it is fully wired.
      container.addView(menuBinding.getRoot());
   }

   /**
    * Re-reads DanmakuPanel's keyword list into the adapter; calling this before initView throws
    * because mAdapter is not assigned yet.
    */
   public final void refreshWords() {
      DanmakuKeyWordsAdapter adapter = this.mAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      adapter.setDatas(DanmakuPanel.Companion.getKeyWordList());
   }
}
