/*
 * Servlet that answers any HTTP request by reading the bundled basket XML with the activator's
 * shared JAXB context and writing the basket back as indented XML.
 */
package snippet.osgi.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import shoppingCart.KitchenWorldBasket;

import snippet.osgi.Activator;

public class TestServlet extends HttpServlet
{
	private static final long serialVersionUID = 1817506090715968168L;

	/**
	 * Overriding service makes every HTTP method produce the same response.
	 */
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{

		try
		{
			JAXBContext jc = Activator.instance().jaxbContext;
			// A new unmarshaller and marshaller are built per request because these are not
			// thread-safe, while the shared JAXBContext is.
			Unmarshaller u = jc.createUnmarshaller();
			Marshaller m = jc.createMarshaller();

			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			KitchenWorldBasket kwBasket = (KitchenWorldBasket) u.unmarshal(Activator.instance().getFileUrl());

			m.marshal(kwBasket, resp.getWriter());
		}
		catch (Exception e)
		{
			// Any failure is wrapped, including the null-pointer error thrown when the bundle has
			// stopped.
			throw new ServletException(e);
		}
	}
}
