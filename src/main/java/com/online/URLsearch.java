/*
 * Wraps the SOAP web-service calls that return lists of strings: startup URLs, frame URLs by
 * category and subcategory, notification URLs by category, and a subcategory name list. Each
 * method follows the same steps: allow network work on the current thread, build a request with
 * its named properties, call the endpoint, then copy each property of the response into a String
 * array. Transport errors are only printed, and exceptions while reading the response fall back to
 * an empty array.
 */
package com.online;

import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class URLsearch{


	/**
	 * Shared by every method and applied on each call, so the blocking network call is allowed on
	 * whichever thread calls in.
	 */
	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	
	
	//for startup url request
	public String[] get_url_as_asked() {
		
		StrictMode.setThreadPolicy(policy);

		SoapObject request = new SoapObject("ns_wallpapersappbynamephoto",
				"get_url_as_asked");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				110);

		envelope.setOutputSoapObject(request);
		// Set because the endpoint is a .NET ASMX service, which ksoap2 handles through this flag.
		envelope.dotNet = true;

        HttpTransportSE androidHttpTransport = new HttpTransportSE("http://www.service.example/wallpapersappbyname/ws_wallpapersappbynamephoto.asmx?WSDL");

		// A failed call is printed and not rethrown; the response read below then decides what is
		// returned.
		try {

			androidHttpTransport.call(
					"ns_wallpapersappbynamephoto/get_url_as_asked", envelope);

		} catch (SocketTimeoutException e2) {

			e2.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} catch (XmlPullParserException e) {

			e.printStackTrace();
		}

		String[] returnstring = null;

		try {

			SoapObject response = (SoapObject) envelope.getResponse();

			// One slot per response property, each converted with toString, keeping the service's
			// order.
			returnstring = new String[response.getPropertyCount()];

			for (int i = 0; i < response.getPropertyCount(); i++) {
				returnstring[i] = response.getProperty(i).toString();

			}

		}

		catch (SoapFault e) {
			// A service fault gives an empty array rather than null.
			returnstring = new String[0];
		}
		catch (NullPointerException e) {

			// Logged under the tag main before falling back to an empty array; other exception
			// types reach the caller.
			Log.e("main", "null pointer " + e);
			returnstring = new String[0];

		}

		return returnstring;
	}
	
	
	
	//for url list request by category and subcategory
	public String[] get_url_as_asked(String maincategory,String subcategory,int pos) {
		
		StrictMode.setThreadPolicy(policy);

		SoapObject request = new SoapObject("ns_pipcameraeffect",
				"get_url_as_asked");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

		// Sent as the named parameters category and subcategory, in that order.
		PropertyInfo categoryProperty = new PropertyInfo();
		categoryProperty.setName("category");
		categoryProperty.setValue(maincategory);
		request.addProperty(categoryProperty);

		PropertyInfo subcategoryProperty = new PropertyInfo();
		subcategoryProperty.setName("subcategory");
		subcategoryProperty.setValue(subcategory);
		request.addProperty(subcategoryProperty);

		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		HttpTransportSE androidHttpTransport = new HttpTransportSE("http://www.service.example/ws_pipcameraeffect.asmx?WSDL");

		try {

			androidHttpTransport
					.call("ns_pipcameraeffect/get_url_as_asked", envelope);

		} catch (SocketTimeoutException e2) {

			e2.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} catch (XmlPullParserException e) {

			e.printStackTrace();
		}

		String[] returnstring = null;

		try {

			SoapObject response = (SoapObject) envelope.getResponse();

			returnstring = new String[response.getPropertyCount()];

			for (int i = 0; i < response.getPropertyCount(); i++) {
				returnstring[i] = response.getProperty(i).toString();

			}

		}

		catch (SoapFault e) {

			returnstring = new String[0];

		} catch (Exception e) {

			returnstring = new String[0];
		}

		return returnstring;

	}
	
	
	
	// for android notification server
	public String[] get_notification_url_as_asked(String category) {
		
		StrictMode.setThreadPolicy(policy);

		
		
		// Same namespace and endpoint as the category lookup, but a different method with only a
		// category parameter.
		SoapObject request = new SoapObject("ns_pipcameraeffect",
				"get_url_at_notification_android");

		PropertyInfo categoryProperty = new PropertyInfo();
		categoryProperty.setName("category");
		categoryProperty.setValue(category);
		request.addProperty(categoryProperty);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				110);

		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		HttpTransportSE androidHttpTransport = new HttpTransportSE("http://www.service.example/ws_pipcameraeffect.asmx?WSDL");

		try {

			androidHttpTransport.call(
					"ns_pipcameraeffect/get_url_at_notification_android",
					envelope);

		} catch (SocketTimeoutException e2) {

			e2.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} catch (XmlPullParserException e) {

			e.printStackTrace();
		}

		String[] returnstring = null;

		try {

			SoapObject response = (SoapObject) envelope.getResponse();

			returnstring = new String[response.getPropertyCount()];

			for (int i = 0; i < response.getPropertyCount(); i++) {
				returnstring[i] = response.getProperty(i).toString();

			}

		}

		catch (SoapFault e) {

			returnstring = new String[0];

		} catch (Exception e) {

			returnstring = new String[0];

		}

		return returnstring;

	}
	
	
	
	
	public String[] get_subcategory_namelist() {
		
		StrictMode.setThreadPolicy(policy);

		SoapObject request = new SoapObject("ns_wallpapersappbyname",
				"get_category_by_appname");


		PropertyInfo appnameProperty = new PropertyInfo();
		appnameProperty.setName("appname");
		// The app name sent is a fixed value, not a parameter.
		appnameProperty.setValue("sampleapp");
		request.addProperty(appnameProperty);
		
		

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(	110);

		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		 HttpTransportSE androidHttpTransport = new HttpTransportSE("http://www.service.example/wallpapersappbyname/ws_wallpapersappbyname.asmx?WSDL");

		try {
			

			androidHttpTransport.call(
					"ns_wallpapersappbyname/get_category_by_appname", envelope);

		} catch (SocketTimeoutException e2) {
			e2.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		String[] returnstring = null;
		
		

		try {

			SoapObject response = (SoapObject) envelope.getResponse();

			returnstring = new String[response.getPropertyCount()];

			for (int i = 0; i < response.getPropertyCount(); i++) {
				returnstring[i] = response.getProperty(i).toString();
				
			}

		}

		catch (SoapFault e) {

			// Only a SoapFault or a null pointer becomes an empty array here; other exceptions
			// reach the caller.
			returnstring = new String[0];

		}
		catch (NullPointerException e) {

			returnstring = new String[0];

		}
		
		return returnstring;
		
		
	}


}
