/*
 * Gives typed access to the views of the fragment_community_forum_email layout: one EditText, a
 * toolbar and eleven text views. The inflate overloads create the view tree and hand it to bind,
 * which looks up each of the twelve ids under the root and builds the instance only when every one
 * is present. getRoot returns the root as a ConstraintLayout for attaching to a container. Fields
 * are final, so each view reference is fixed when the binding is created.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentWelteLinEmailBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; it is the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view bound here; bind assigns the lookup result to an EditText variable, so
   * a view with this id of another type fails with ClassCastException.
   */
  @NonNull
  public final EditText messageField;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageWarning;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final TextView recipientTitle;

  @NonNull
  public final TextView responsesWillBeSent;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentWelteLinEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText messageField,
      @NonNull TextView messageTitle,
      @NonNull TextView messageWarning,
      @NonNull TextView name,
      @NonNull TextView recipient,
      @NonNull TextView recipientTitle,
      @NonNull TextView responsesWillBeSent,
      @NonNull TextView send,
      @NonNull TextView subject,
      @NonNull TextView subjectTitle,
      @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageField = messageField;
    this.messageTitle = messageTitle;
    this.messageWarning = messageWarning;
    this.name = name;
    this.recipient = recipient;
    this.recipientTitle = recipientTitle;
    this.responsesWillBeSent = responsesWillBeSent;
    this.send = send;
    this.subject = subject;
    this.subjectTitle = subjectTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always handed to the inflater so it returns the inflated view, not the parent;
    // attaching, if asked for, is done separately on the next lines. attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community_forum_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id found by bind surfaces here as an exception after the view may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from message_field through toolbar; the first one that returns null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.message_field;
      EditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_warning;
      TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
      if (messageWarning == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.recipient_title;
      TextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.responses_will_be_sent;
      TextView responsesWillBeSent = ViewBindings.findChildViewById(rootView, id);
      if (responsesWillBeSent == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentWelteLinEmailBinding((ConstraintLayout) rootView, messageField, messageTitle, messageWarning, name, recipient, recipientTitle, responsesWillBeSent, send, subject, subjectTitle, title, toolbar);
    }
    // Resolves the id held at the break into its package:type/entry name for the message, such as
    // one ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException carrying that name rather than in a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
