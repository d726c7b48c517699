/*
 * Converts between a raw HashMap of Integer keys to String items and a PurchaseList, so JAXB can
 * write a map as a list of keyed purchase entries.
 */
package shoppingCart;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class AdapterPurchaseListToHashMap extends XmlAdapter<PurchaseList, HashMap>
{
	public HashMap unmarshal(PurchaseList list)
	{
		HashMap map = new HashMap();

		for(Iterator i = list.purchase.iterator(); i.hasNext(); )
		{
			PurchaseList.Purchase purchase = (PurchaseList.Purchase) i.next();
			// If a key repeats, only the last purchase read with that key is kept.
			map.put(purchase.key, purchase.item);
		}

		return map;
	}

	public PurchaseList marshal(HashMap map)
	{
		PurchaseList list = new PurchaseList();

		for(Iterator i = map.entrySet().iterator(); i.hasNext(); )
		{
			Map.Entry entry = (Map.Entry) i.next();
			PurchaseList.Purchase purchase = new PurchaseList.Purchase();
			// A key that is not an Integer or a value that is not a String throws
			// ClassCastException here.
			purchase.key = (Integer) entry.getKey();
			purchase.item = (String) entry.getValue();
			list.purchase.add(purchase);
		}

		return list;
	}
}
