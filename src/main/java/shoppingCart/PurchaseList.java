/*
 * XML shape for a purchase map: each purchase element carries its key as an attribute and its item
 * as text content.
 */
package shoppingCart;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlValue;

public class PurchaseList
{
	@XmlElement(type = Purchase.class)
	public ArrayList purchase = new ArrayList();

	public static class Purchase
	{
		@XmlAttribute
		public Integer key;

		@XmlValue
		public String item;
	}
}
