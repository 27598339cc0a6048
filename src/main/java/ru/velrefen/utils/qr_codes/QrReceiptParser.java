/*
 * Parses the text of a payment receipt QR code into a QrData object. The text is split on '|' into
 * key=value tokens, each key is mapped through QrData.ReceiptFields.getField, and its value is
 * stored through the matching setter. Malformed or empty-valued tokens are skipped, so any field
 * may remain unset.
 */
package ru.velrefen.utils.qr_codes;

import android.text.TextUtils;

import java.util.StringTokenizer;

import ru.velrefen.domain.models_old.QrData;

public final class QrReceiptParser {

    private QrReceiptParser() {
    }

    public static QrData parse(String stringToParse) {
        QrData data = new QrData();

        // stringToParse must be non-null, because StringTokenizer throws on null. Empty pieces are
        // dropped, so "Sum=1||Name=x" yields just two tokens.
        StringTokenizer tokenizer = new StringTokenizer(stringToParse, "|");
        String token;
        while (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken();
            // "Sum=100" gives ["Sum", "100"], but "Purpose=a=b" gives three parts and is skipped
            // below; "Name=" gives just ["Name"] because String.split drops trailing empty
            // strings.
            String[] pair = token.split("=");

            if (pair.length != 2) {
                continue;
            }

            if (TextUtils.isEmpty(pair[1])) {
                continue;
            }

            // A switch on a null enum throws NullPointerException, so getField must return a
            // constant. Constants with no case below leave data unchanged, and a repeated key
            // overwrites the value set by an earlier token.
            QrData.ReceiptFields key = QrData.ReceiptFields.getField(pair[0]);
            switch (key) {
                case NAME:
                    data.setRecipientName(pair[1]);
                    break;
                case PURPOSE:
                    data.setPurpose(pair[1]);
                    break;
                case PAYEE_INN:
                    data.setPayeeINN(pair[1]);
                    break;
                case PERSONAL_ACC:
                    data.setPersonalAcc(pair[1]);
                    break;
                case BANK_NAME:
                    data.setBankName(pair[1]);
                    break;
                case BIC:
                    data.setBic(pair[1]);
                    break;
                case CORRESP_ACC:
                    data.setCorrespAcc(pair[1]);
                    break;
                case PERS_ACC:
                    data.setPersAcc(pair[1]);
                    break;
                case PAYER_ADDRESS:
                    data.setPayerAddress(pair[1]);
                    break;
                case PAYM_PERIOD:
                    data.setPaymPeriod(pair[1]);
                    break;
                case SUM:
                    data.setSum(pair[1]);
                    break;
                case FIRST_NAME:
                    data.setFirstName(pair[1]);
                    break;
                case LAST_NAME:
                    data.setLastName(pair[1]);
                    break;
                case MIDDLE_NAME:
                    data.setMiddleName(pair[1]);
                    break;
            }
        }

        return data;
    }
}
