/*
 * Bundle activator that, on start, builds the JAXB context for the basket, finds the bundled
 * basket XML file and registers the basket servlet at /basket through the HTTP whiteboard. The
 * servlet reads this state through the static instance, which is set only between start and stop.
 */
package snippet.osgi;

import java.net.URL;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.xml.bind.JAXBContext;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import shoppingCart.KitchenWorldBasket;

import snippet.osgi.servlet.TestServlet;

public class Activator implements BundleActivator
{
	private static Activator sInstance; 
	public JAXBContext jaxbContext;

	private URL fileUrl;

	public URL getFileUrl() 
	{
		return fileUrl;
	}

	public static Activator instance()
	{
		return sInstance;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception 
	{
		// Set first so the servlet can reach the context and URL; instance() returns null before
		// start and after stop.
		sInstance = this;
		jaxbContext = JAXBContext.newInstance(KitchenWorldBasket.class);

		// getEntry returns null if the bundle has no such entry.
		fileUrl = context.getBundle().getEntry("/xml/shoppingCartData.xml");

		Hashtable props = new Hashtable();
		// The whiteboard implementation maps requests for /basket to the registered servlet.
		props.put("osgi.http.whiteboard.servlet.pattern", "/basket");
		context.registerService(Servlet.class.getName(), new TestServlet(), props);
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception 
	{
		sInstance = null;
	}
}
