/*
 * Implements ScreenshotCallback by taking one View and appending position records from
 * ALInternal.positionOf to the shared views list for each translatable string found on it. Sources
 * are its text, its hint, action menu titles and bottom navigation labels. In show-id mode, text
 * is collected only when the database has a translation for it, keyed by the text itself.
 * Otherwise text is keyed by the SYDALIO_TEXT_STRINGID_KEY tag, or by an empty key when an
 * untagged TextView has text. Hints follow the same tagged/untagged split in both modes. A
 * NavigationMenuView adds no records; instead its item text views are tagged with menu keys. A
 * call that reaches those views afterwards can then find a key. getText/getHint on non-TextViews
 * and private fields of menu views are read by reflection. Most failures are logged or swallowed
 * per section, so the other sections still run.
 */
package com.sydalio.android;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ViewTextCollector implements ScreenshotCallback {

    public final ALInternal owner;
    /**
     * Raw list shared with the caller. onResult only appends, and a single view can add several
     * records (text, hint and two menu titles).
     */
    public final List views;

    public ViewTextCollector(ALInternal owner, ArrayList views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onResult(Object result) {

        String translationKey;
        boolean isTextView;
        boolean containsHint = false;
        boolean containsTextWithTranslationKey = false;
        // result must be a View; anything else throws ClassCastException before any collection.
        View view = (View) result;

        isTextView = view instanceof TextView;
        // Any class name containing "AndroidComposeView" sets owner.enabled to true; nothing here
        // sets it back.
        if (view.getClass().getName().contains("AndroidComposeView")) { // Android ComposeView
            this.owner.enabled = true;
        }

        // collect all mTextView for show id mode
        if (this.owner.showIdMode) {
            // Show-id mode skips the tag lookup entirely and decides by whether the visible text
            // itself has a translation.
            TextView tv = null;
            if (isTextView) {
                tv = (TextView) view;
            }
            try {
                CharSequence tvText = null;
                if (isTextView) {
                    tvText = tv.getText();
                } else {
                    // Views without a public getText() throw NoSuchMethodException here. It is
                    // caught below, and the view contributes no text.
                    Method getText = view.getClass().getMethod("getText");
                    tvText = (CharSequence) getText.invoke(view);
                }

                // The trimmed text serves as both key and text, so "  Save " is recorded as key
                // "Save" with text "Save". The lookup uses the database's current version.
                if (tvText != null && this.owner.database.getTranslation(tvText.toString().trim(), this.owner.database.getVersion()) != null) {
                    translationKey = tvText.toString().trim();
                    views.add(ALInternal.positionOf(view, translationKey, translationKey));
                }
            } catch (Exception e1) {
                AppLog.debug("Screenshot Text Show Id Mode Exception: " + e1.getMessage());
            }
        } else {

            // find mTextView with key
            translationKey = (String) view.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY);
            // Needs both a tag and stringManager.isTranslated accepting it. Otherwise
            // containsTextWithTranslationKey stays false and the untagged path runs.
            if (translationKey != null && this.owner.stringManager.isTranslated(translationKey)) {
                containsTextWithTranslationKey = true;

                AppLog.verbose("collect String from %s, tag for SYDALIO_TEXT_STRINGID_KEY is %s", view, translationKey);

                TextView tv = null;
                if (isTextView) {
                    tv = (TextView) view;
                }
                try {
                    CharSequence tvText = null;
                    if (isTextView) {
                        tvText = tv.getText();
                    } else {
                        Method getText = view.getClass().getMethod("getText");
                        tvText = (CharSequence) getText.invoke(view);
                    }
                    // A null text becomes "", so a tagged view is still recorded with empty text.
                    if (tvText == null) tvText = "";
                    String translation = tvText.toString();

                    views.add(ALInternal.positionOf(view, translationKey, translation));
                } catch (Exception e1) {
                    AppLog.warn("Screenshot Text with key Exception: " + e1.getMessage());
                }
            }

            // find TextView without key
            if (!containsTextWithTranslationKey) {
                // Only TextViews are read here. Other views add nothing even if they expose
                // getText, and any non-null text, empty included, is recorded with key "".
                TextView tv = null;
                if (isTextView) {
                    tv = (TextView) view;
                }
                try {
                    CharSequence tvText = null;
                    if (isTextView) {
                        tvText = tv.getText();
                    }

                    if (tvText != null) {
                        views.add(ALInternal.positionOf(view, "", tvText.toString()));
                    }
                } catch (Exception e2) {
                    AppLog.warn("Screenshot Text without key Exception: " + e2.getMessage());
                }
            }
        }

        // find Hint with key
        translationKey = (String) view.getTag(R.id.SYDALIO_HINT_STRINGID_KEY);
        // When true, hint records are positioned at the parent view rather than at the view
        // itself.
        boolean isTextInputLayout = ALDeviceUtil.hasSuperclassNamed(view.getParent().getClass(), "TextInputLayout");
        if (translationKey != null && this.owner.stringManager.isTranslated(translationKey)) {
            containsHint = true;
            AppLog.verbose("collect String from %s, tag for SYDALIO_HINT_STRINGID_KEY is %s", view, translationKey);

            TextView tv = null;
            if (isTextView) {
                tv = (TextView) view;
            }
            try {
                CharSequence tvHint = "";
                if (isTextView) {
                    tvHint = tv.getHint();
                } else {
                    Method getHint = view.getClass().getMethod("getHint");
                    tvHint = (CharSequence) getHint.invoke(view);
                }
                // A null hint becomes "", so a tagged hint is still recorded.
                if (tvHint == null) tvHint = "";
                if (isTextInputLayout) {
                    views.add(ALInternal.positionOf((View) view.getParent(), translationKey, tvHint.toString()));
                } else {
                    views.add(ALInternal.positionOf(view, translationKey, tvHint.toString()));
                }
            } catch (Exception e3) {
                AppLog.warn("Screenshot Hint with key Exception: " + e3.getMessage());
            }
        }

        // find Hint without key
        if (!containsHint) {
            // Untagged hints are read only from TextViews and recorded only when non-null.
            TextView tv = null;
            if (isTextView) {
                tv = (TextView) view;
            }
            try {
                CharSequence tvHint = null;
                if (isTextView) {
                    tvHint = tv.getHint();
                }

                if (tvHint != null) {
                    if (isTextInputLayout) {
                        views.add(ALInternal.positionOf((View) view.getParent(), "", tvHint.toString()));
                    } else {
                        views.add(ALInternal.positionOf(view, "", tvHint.toString()));
                    }
                }
            } catch (Exception e3) {
                AppLog.warn("Screenshot Hint without key Exception: " + e3.getMessage());
            }
        }

        //find mTextView for action menu
        boolean isActionMenuItem = view.getClass().getSimpleName().equals("ActionMenuItemView");
        if (isActionMenuItem) {
            try {
                // The view id is turned into a resource entry name. findMenu(null, entryName) then
                // returns a MenuModel whose title and titleCondensed act as keys, or null when
                // nothing matches.
                String entryName = this.owner.contextHolder.getEntryNameFromContext(view.getId(), view.getContext());
                MenuModel textKeyPair = ALDeviceUtil.metaData.findMenu(null, entryName);
                if (textKeyPair != null) {
                    if (textKeyPair.title != null) {
                        CharSequence tvTitle = null;

                        try {
                            // Reads the private mItemData field and then its mTitle. A missing
                            // field or a null item leaves tvTitle null, so no record is added.
                            Field field = view.getClass().getDeclaredField("mItemData");
                            field.setAccessible(true);
                            Object menuItem = field.get(view);
                            field = menuItem.getClass().getDeclaredField("mTitle");
                            field.setAccessible(true);
                            CharSequence mTitle = (CharSequence) field.get(menuItem);
                            tvTitle = mTitle;
                        } catch (Exception e) {
                            tvTitle = null;
                        }

                        if (tvTitle != null) {
                            views.add(ALInternal.positionOf(view, textKeyPair.title, tvTitle.toString()));
                        }
                    }
                    // Checked independently of title, so one menu item can produce two records
                    // with different keys.
                    if (textKeyPair.titleCondensed != null) {
                        CharSequence tvTitle = null;

                        try {
                            Field field = view.getClass().getDeclaredField("mItemData");
                            field.setAccessible(true);
                            Object menuItem = field.get(view);
                            field = menuItem.getClass().getDeclaredField("mTitleCondensed");
                            field.setAccessible(true);
                            CharSequence mTitle = (CharSequence) field.get(menuItem);
                            tvTitle = mTitle;
                        } catch (Exception e) {
                            tvTitle = null;
                        }

                        if (tvTitle != null) {
                            views.add(ALInternal.positionOf(view, textKeyPair.titleCondensed, tvTitle.toString()));
                        }
                    }
                }
            } catch (Exception ignored) {
                // lookup failed; skip this view
            }
        }

        // handle Navigation view
        if (view instanceof NavigationMenuView) {
            try {
                // tag the navigation menu's text views with their menu item keys
                NavigationMenuView navMenuView = ((NavigationMenuView) view);
                // Menu items are consumed from the front, one for each holder that is a
                // NavigationMenuItemView or TextView. Tagging therefore relies on the menu items
                // and those holders being in the same order.
                ArrayList menuItems = ALInternal.collectMenuItems(((NavigationView) navMenuView.getParent()).getMenu());
                for (int i = 0; i < navMenuView.getChildCount(); i++) {
                    // Adapter positions 0 to childCount-1 are probed. Positions without a bound
                    // holder are skipped and consume no menu item.
                    RecyclerView.ViewHolder viewHolder = ((NavigationMenuView) view).findViewHolderForAdapterPosition(i);
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        MenuModel textKeyPair = null;
                        TextView tv = null;
                        MenuItem item = null;
                        if (itemView instanceof NavigationMenuItemView) {
                            // An empty list makes remove(0) throw; the outer catch ends tagging
                            // for the remaining items.
                            item = (MenuItem) menuItems.remove(0);
                            for (int c = 0; c < ((NavigationMenuItemView) itemView).getChildCount(); c++) {
                                View childView = ((NavigationMenuItemView) itemView).getChildAt(c);
                                if (childView instanceof TextView) {
                                    // When several children are TextViews, the last one wins.
                                    tv = (TextView) childView;
                                }
                            }
                        } else if (itemView instanceof TextView) {
                            item = (MenuItem) menuItems.remove(0);
                            tv = (TextView) itemView;
                        }

                        if (tv != null) {
                            if (item != null) {
                                String entryName = this.owner.contextHolder.getEntryNameFromContext(item.getItemId(), itemView.getContext());
                                textKeyPair = ALDeviceUtil.metaData.findMenu(null, entryName);
                                // Stores the title key, or null when no MenuModel matches, which
                                // replaces any earlier tag on that text view.
                                tv.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, textKeyPair != null ? textKeyPair.title : null);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // navigation items that cannot be read stay untagged
            }
        }

        // handle BottomNavigation view
        if (view.getClass().getSimpleName().equals("BottomNavigationItemView")) {
            try {
                String entryName = this.owner.contextHolder.getEntryNameFromContext(view.getId(), view.getContext());
                MenuModel textKeyPair = ALDeviceUtil.metaData.findMenu(null, entryName);
                if (textKeyPair != null) {
                    if (textKeyPair.title != null) {
                        CharSequence tvTitle;

                        try {
                            Field field = view.getClass().getDeclaredField("mLargeLabel");
                            field.setAccessible(true);
                            TextView label = (TextView) field.get(view);
                            tvTitle = label.getText();
                        } catch (Exception e) {
                            tvTitle = null;
                        }

                        if (tvTitle != null) {
                            views.add(ALInternal.positionOf(view, textKeyPair.title, tvTitle.toString()));
                        }
                    }
                    if (textKeyPair.titleCondensed != null) {
                        CharSequence tvTitle;

                        try {
                            Field field = view.getClass().getDeclaredField("mSmallLabel");
                            field.setAccessible(true);
                            TextView label = (TextView) field.get(view);
                            tvTitle = label.getText();
                        } catch (Exception e) {
                            tvTitle = null;
                        }

                        if (tvTitle != null) {
                            views.add(ALInternal.positionOf(view, textKeyPair.titleCondensed, tvTitle.toString()));
                        }
                    }
                }
            } catch (Exception ignored) {
                // lookup failed; skip this view
            }
        }

    }
}
