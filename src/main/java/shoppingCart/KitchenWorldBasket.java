/*
 * JAXB root element holding a map that an adapter converts when the basket is read from or written
 * to XML, and that prints as key/value lines in key order.
 */
package shoppingCart;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlType( name = "KitchenWorldBasketType")
public class KitchenWorldBasket
{
	@XmlJavaTypeAdapter(AdapterPurchaseListToHashMap.class)
	HashMap basket;

	public KitchenWorldBasket()
	{
		basket = new HashMap();
	}

	public String toString()
	{
		Integer key;

		StringBuilder buf = new StringBuilder();
		buf.append("KitchenWorldBasket:\n");

		// Copying into a TreeMap sorts keys ascending, so each print has a stable order; keys must
		// be non-null and mutually comparable.
		TreeMap tMap = new TreeMap(basket);

		for(Iterator i = tMap.keySet().iterator(); i.hasNext(); )
		{
			// A key that is not an Integer fails this cast.
			key = (Integer) i.next();
			buf.append("key: " + key.toString()
					+ "\tvalue: " + tMap.get(key) + "\n");
		}

		return buf.toString();
	}
}
