/*
 * Tests KitchenWorldBasket two ways: by unmarshalling a sample XML file and checking its toString
 * text, and by booting an embedded Felix framework to fetch the basket over HTTP before and after
 * stopping the snippet.osgi bundle.
 */
package snippet.osgi;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.apache.felix.framework.FrameworkFactory;
import org.apache.felix.main.AutoProcessor;
import org.apache.felix.main.Main;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

import shoppingCart.KitchenWorldBasket;

public class BasketIT
{
	@Test
	public void printsPurchasesInKeyOrder() throws Exception
	{
		JAXBContext jc = JAXBContext.newInstance(KitchenWorldBasket.class);
		Object basket = jc.createUnmarshaller().unmarshal(getClass().getResource("/xml/shoppingCartData.xml"));

		// The expected text is a header line, then one tab-separated line per entry in ascending
		// key order.
		assertEquals("KitchenWorldBasket:\nkey: 1\tvalue: Toaster\nkey: 2\tvalue: Kettle\n", basket.toString());
		assertEquals("KitchenWorldBasket:\n", new KitchenWorldBasket().toString());
	}

	@Test
	public void servesBasketUntilBundleStops() throws Exception
	{
		Map props = Main.loadConfigProperties();
		Framework framework = new FrameworkFactory().newFramework(props);
		framework.init();
		// AutoProcessor installs and starts the configured bundles, so it must run after init,
		// when the bundle context exists, and before start.
		AutoProcessor.process(props, framework.getBundleContext());
		framework.start();
		try
		{
			URL url = new URL("http://localhost:8080/basket");
			assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n<kitchenWorldBasket>\n    <basket>\n"
					+ "        <purchase key=\"1\">Toaster</purchase>\n        <purchase key=\"2\">Kettle</purchase>\n"
					+ "    </basket>\n</kitchenWorldBasket>\n", new String(url.openStream().readAllBytes()));

			Bundle[] bundles = framework.getBundleContext().getBundles();
			for(int i = 0; i < bundles.length; i++)
			{
				if("snippet.osgi".equals(bundles[i].getSymbolicName()))
				{
					bundles[i].stop();
				}
			}
			// A 404 after the stop shows that the snippet.osgi bundle was serving the endpoint.
			assertEquals(404, ((HttpURLConnection) url.openConnection()).getResponseCode());
		}
		finally
		{
			framework.stop();
			// A timeout of zero waits until shutdown completes.
			framework.waitForStop(0);
		}
	}
}
