package ru.telrotix.app.helpers;

import android.util.SparseArray;

import java.util.List;

import ru.telrotix.app.models.Advertise;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.models.ReceiptListItem;

public class ReceiptListItemsHelper {

    /**
     * Fills items with the receipts, putting each advertise before the receipt at its position
     */
    public static void arrangeItems(List<ReceiptListItem> items, List<Receipt> receipts, SparseArray<Advertise> advertises) {
        items.clear();
        for (int i = 0; i < receipts.size(); i++) {
            Advertise advertise = advertises.get(i);
            if (advertise != null) {
                items.add(advertise);
            }
            items.add(receipts.get(i));
        }
    }
}
