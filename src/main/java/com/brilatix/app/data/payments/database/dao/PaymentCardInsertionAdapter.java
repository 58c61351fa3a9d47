/*
 * Turns a PaymentCardDb into one row of the payment_card table for Room inserts. createQuery
 * supplies the INSERT OR REPLACE text, which Room compiles once, and bind fills its 23
 * placeholders from the entity's getters before each execution. Placeholder numbers are 1-based
 * and follow the column list in the SQL, so the two methods must change together.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentCardDb;

class PaymentCardInsertionAdapter extends EntityInsertionAdapter<PaymentCardDb> {
  protected PaymentCardInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  /**
   * INSERT OR REPLACE means a card that conflicts with a stored row on a key replaces that row,
   * and the returned row id belongs to the newly written row.
   */
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `payment_card` (`id`,`user_id`,`payment_method_type`,`payment_method_stripe_source_id`,`payment_token`,`payment_method_tokenization_method`,`payment_method_name`,`payment_method_address_city`,`payment_method_address_country`,`payment_method_address_line1`,`payment_method_address_line2`,`payment_method_address_state`,`payment_method_address_zip`,`payment_method_country`,`card_brand`,`card_last_four`,`card_exp_month`,`card_exp_year`,`card_id`,`payment_gateway_id`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, PaymentCardDb value) {
    // id has no null check because getId returns a primitive; it goes to placeholder 1.
    stmt.bindLong(1, value.getId());
    if(value.getUserId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getUserId().longValue());
    }

    if(value.getPaymentMethodType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPaymentMethodType());
    }

    if(value.getPaymentMethodStripeSourceId() == null) {
      stmt.bindNull(4);
    } else {
      // Integer fields are unboxed and widened to long because bindLong is the only whole-number
      // binder; payment_gateway_id at placeholder 20 is handled the same way.
      stmt.bindLong(4, (long)value.getPaymentMethodStripeSourceId().intValue());
    }

    if(value.getPaymentToken() == null) {
      stmt.bindNull(5);
    } else {
      // payment_token is at placeholder 5 here but at 21 in PaymentInsertionAdapter, so bindings
      // cannot be copied between the two adapters by index.
      stmt.bindString(5, value.getPaymentToken());
    }

    if(value.getPaymentMethodTokenizationMethod() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPaymentMethodTokenizationMethod());
    }

    if(value.getPaymentMethodName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPaymentMethodName());
    }

    if(value.getPaymentMethodAddressCity() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getPaymentMethodAddressCity());
    }

    if(value.getPaymentMethodAddressCountry() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPaymentMethodAddressCountry());
    }

    if(value.getPaymentMethodAddressLine1() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPaymentMethodAddressLine1());
    }

    if(value.getPaymentMethodAddressLine2() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getPaymentMethodAddressLine2());
    }

    if(value.getPaymentMethodAddressState() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPaymentMethodAddressState());
    }

    if(value.getPaymentMethodAddressZip() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getPaymentMethodAddressZip());
    }

    if(value.getPaymentMethodCountry() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getPaymentMethodCountry());
    }

    if(value.getCardBrand() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getCardBrand());
    }

    if(value.getCardLastFour() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getCardLastFour());
    }

    if(value.getCardExpMonth() == null) {
      stmt.bindNull(17);
    } else {
      // Expiry month and year are bound as strings, which is how getAll in PaymentCardDao_Impl
      // reads them back with getString.
      stmt.bindString(17, value.getCardExpMonth());
    }

    if(value.getCardExpYear() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getCardExpYear());
    }

    if(value.getCardId() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getCardId());
    }

    if(value.getPaymentGatewayId() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindLong(20, (long)value.getPaymentGatewayId().intValue());
    }

    if(value.getCreatedAt() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getCreatedAt());
    }

    if(value.getUpdatedAt() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getUpdatedAt());
    }

    // deleted_at is the last placeholder, 23, matching the 23 question marks in createQuery;
    // adding a column means updating the SQL, this method and the cursor mapping in
    // PaymentCardDao_Impl together.
    if(value.getDeletedAt() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getDeletedAt());
    }

  }
}
