/*
 * Maps a PaymentDb onto one row of the payment table for Room inserts. createQuery gives the
 * INSERT OR REPLACE text that Room compiles once, and bind fills its 25 placeholders from the
 * entity's getters before each execution, writing NULL for every null field. The placeholder
 * numbers follow this SQL's column list, which differs from PaymentCardInsertionAdapter's: it adds
 * card_cvc_check and default_is and moves payment_token later.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentDb;

class PaymentInsertionAdapter extends EntityInsertionAdapter<PaymentDb> {
  protected PaymentInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // The column list and the bind positions below must stay in the same order; there are 25
    // columns and 25 question marks.
    return "INSERT OR REPLACE INTO `payment` (`id`,`user_id`,`payment_method_type`,`payment_method_stripe_source_id`,`payment_method_tokenization_method`,`payment_method_name`,`payment_method_address_city`,`payment_method_address_country`,`payment_method_address_line1`,`payment_method_address_line2`,`payment_method_address_state`,`payment_method_address_zip`,`payment_method_country`,`card_brand`,`card_cvc_check`,`card_last_four`,`card_exp_month`,`card_exp_year`,`card_id`,`payment_gateway_id`,`payment_token`,`created_at`,`updated_at`,`deleted_at`,`default_is`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement stmt, PaymentDb value) {
    // _tmp holds default_is converted to an integer; it is declared up front and assigned once
    // near the end.
    final Integer _tmp;
    // id is a primitive and is always bound; positions then run from 2 to 25 in the order of
    // createQuery's column list.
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
      // Boxed Integer fields are unboxed and widened to long for bindLong; payment_gateway_id at
      // placeholder 20 follows the same rule.
      stmt.bindLong(4, (long)value.getPaymentMethodStripeSourceId().intValue());
    }

    if(value.getPaymentMethodTokenizationMethod() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPaymentMethodTokenizationMethod());
    }

    if(value.getPaymentMethodName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPaymentMethodName());
    }

    if(value.getPaymentMethodAddressCity() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPaymentMethodAddressCity());
    }

    if(value.getPaymentMethodAddressCountry() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getPaymentMethodAddressCountry());
    }

    if(value.getPaymentMethodAddressLine1() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPaymentMethodAddressLine1());
    }

    if(value.getPaymentMethodAddressLine2() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPaymentMethodAddressLine2());
    }

    if(value.getPaymentMethodAddressState() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getPaymentMethodAddressState());
    }

    if(value.getPaymentMethodAddressZip() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPaymentMethodAddressZip());
    }

    if(value.getPaymentMethodCountry() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getPaymentMethodCountry());
    }

    if(value.getCardBrand() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getCardBrand());
    }

    if(value.getCardCvcCheck() == null) {
      stmt.bindNull(15);
    } else {
      // card_cvc_check exists only in this table; because payment_token also sits later here,
      // positions 16 to 20 happen to match PaymentCardInsertionAdapter while the others do not.
      stmt.bindString(15, value.getCardCvcCheck());
    }

    if(value.getCardLastFour() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getCardLastFour());
    }

    if(value.getCardExpMonth() == null) {
      stmt.bindNull(17);
    } else {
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

    if(value.getPaymentToken() == null) {
      stmt.bindNull(21);
    } else {
      // payment_token is bound at 21, after payment_gateway_id, matching its place in this table's
      // column list.
      stmt.bindString(21, value.getPaymentToken());
    }

    if(value.getCreatedAt() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getCreatedAt());
    }

    if(value.getUpdatedAt() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getUpdatedAt());
    }

    if(value.getDeletedAt() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getDeletedAt());
    }

    // default_is is a nullable Boolean stored as an integer: true becomes 1, false becomes 0, and
    // null stays null rather than defaulting to false.
    if(value.getDefaultIs() == null) {
      _tmp = null;
    } else {
      _tmp = Integer.valueOf(value.getDefaultIs().booleanValue()?1:0);
    }

    // The second null check binds NULL at placeholder 25, so a null default_is is written as a
    // missing value rather than as 0.
    if(_tmp == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindLong(25, (long)_tmp.intValue());
    }

  }
}
