/*
 * Stand-in for the product's application server (the ERP back end with its database, a separate program):
 * the data its managers work on, read once from a JSON file and shared by all sessions.
 * Callers synchronize on the instance and hand out copies only.
 */
package obvatia.stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.GsonBuilder;

import obvatia.bl.LanguageDescription;
import obvatia.bl.MultiLanguageObject;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.customer.Client;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.CustomerResidentialSettings;
import obvatia.bl.customer.Language;
import obvatia.bl.garment.Flag;
import obvatia.bl.product.Color;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;
import obvatia.bl.pwb.ClientDeliveryNote;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.bl.pwb.UniqueResidentialItemProduct;
import obvatia.dto.DTOCode;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.dto.printserver.DTOFormPrintConfiguration;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;

final class StubServer
{
	private static StubServer server;

	final Map<String, Integer> settings;
	final ArrayList<Language> languages = new ArrayList<>();
	final ArrayList<SysUserProfile> users = new ArrayList<>();
	final ArrayList<DTOBusinessUnit> businessUnits = new ArrayList<>();
	final Map<Long, ArrayList<DTOCode>> workstations = new HashMap<>();
	final Map<Long, DTOListFormPrintConfiguration> printConfigurations = new HashMap<>();
	final Map<Long, String> sortAddresses = new HashMap<>();
	final Map<Long, Flag> flags = new LinkedHashMap<>();
	final Map<Long, UniqueResidentialItemProduct> items = new LinkedHashMap<>();
	/** item ID -> when it was scanned out (on its lastOutscanDelNote) */
	final Map<Long, Date> outscans = new HashMap<>();
	final Map<Long, ClientDeliveryNote> notes = new HashMap<>();
	final Map<Long, Long> noteClients = new HashMap<>();
	/** client ID -> its open note */
	final Map<Long, ClientDeliveryNote> openNotes = new HashMap<>();
	/** user name + component -> saved grid settings */
	final Map<String, String> gridSettings = new HashMap<>();
	/** item ID, process type, time */
	final List<long[]> processes = new ArrayList<>();
	long nextNote;

	static synchronized StubServer get()
	{
		if (server == null)
		{
			String file = System.getProperty("obvatia.stubs.data");
			try (InputStream in = file != null ? new FileInputStream(file) : StubServer.class.getResourceAsStream("data.json"))
			{
				server = new StubServer(new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class));
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Cannot read the stub data " + file, e);
			}
		}
		return server;
	}

	private StubServer(Data d)
	{
		long now = System.currentTimeMillis();
		settings = d.settings;
		Map<String, Long> languageIDs = new HashMap<>();
		for (Lang l : d.languages)
		{
			languages.add(new Language(l.id, l.code, Locale.forLanguageTag(l.locale)));
			languageIDs.put(l.code, l.id);
		}
		for (User u : d.users)
		{
			users.add(new SysUserProfile(u.id, u.name, u.employee));
		}
		for (BU b : d.businessUnits)
		{
			businessUnits.add(new DTOBusinessUnit(b.id, b.code, b.name));
		}
		for (WS w : d.workstations)
		{
			workstations.computeIfAbsent(w.businessUnit, k -> new ArrayList<>()).add(new DTOCode(w.id, w.code));
			DTOListFormPrintConfiguration list = new DTOListFormPrintConfiguration();
			for (PC c : w.printConfigurations)
			{
				list.getListFormPrintConfiguration().add(new DTOFormPrintConfiguration(c.dialog, c.report, c.printer, c.copies));
			}
			printConfigurations.put(w.id, list);
		}
		Map<Long, FinishingMethod> methods = new HashMap<>();
		for (Desc f : d.finishingMethods)
		{
			methods.put(f.id, describe(new FinishingMethod(f.id), f, languageIDs));
			sortAddresses.put(f.id, f.sortAddress);
		}
		Map<Long, Color> colors = new HashMap<>();
		for (Desc c : d.colors)
		{
			colors.put(c.id, describe(new Color(c.id), c, languageIDs));
		}
		Map<String, Product> products = new HashMap<>();
		for (Desc p : d.products)
		{
			Product product = describe(new Product(p.id), p, languageIDs);
			product.setCode(p.code);
			product.setColor(colors.get(p.color));
			products.put(p.code, product);
		}
		Map<String, Flag> flagsByCode = new HashMap<>();
		for (Desc f : d.flags)
		{
			Flag flag = describe(new Flag(f.id), f, languageIDs);
			flag.setCode(f.code);
			flag.setAskAccept(f.askAccept);
			flag.setConfirm(f.confirm);
			flags.put(f.id, flag);
			flagsByCode.put(f.code, flag);
		}
		Map<Long, Customer> customers = new HashMap<>();
		for (Cust c : d.customers)
		{
			Customer customer = new Customer(c.id);
			customer.setName(c.name);
			customer.setNumber(c.number);
			customer.setCustomerResidentialSettings(new CustomerResidentialSettings(c.id));
			customer.getCustomerResidentialSettings().setAllowRepair(c.allowRepair);
			customers.put(c.id, customer);
		}
		Map<Long, Client> clients = new HashMap<>();
		for (Cli c : d.clients)
		{
			Client client = new Client(c.id);
			client.setName(c.name);
			client.setClientNumber(c.number);
			client.setCustomer(customers.get(c.customer));
			client.setAllowRepair(c.allowRepair);
			client.setFlag(flagsByCode.get(c.flag), c.flagSince);
			clients.put(c.id, client);
		}
		for (Note n : d.notes)
		{
			ClientDeliveryNote note = new ClientDeliveryNote(n.id, n.number);
			notes.put(n.id, note);
			noteClients.put(n.id, n.client);
			if (n.closedHoursAgo > 0)
			{
				note.setClosingDate(new Date(now - n.closedHoursAgo * 3600000L));
			}
			else
			{
				openNotes.put(n.client, note);
			}
		}
		for (Item i : d.items)
		{
			UniqueResidentialItemProduct item = new UniqueResidentialItemProduct(i.id, i.code, clients.get(i.client), products.get(i.product), methods.get(i.finishingMethod), colors.get(i.color));
			for (String f : i.flags)
			{
				item.getAllUniqueResidentialItemFlags().add(new UniqueResidentialItemFlag(flagsByCode.get(f)));
			}
			if (i.note != 0)
			{
				item.setLastOutscanDelNote(notes.get(i.note));
				outscans.put(i.id, new Date(now - i.scannedOutHoursAgo * 3600000L));
			}
			items.put(i.id, item);
		}
		nextNote = d.nextNote;
	}

	private static <T extends MultiLanguageObject> T describe(T object, Desc d, Map<String, Long> languageIDs)
	{
		d.description.forEach((language, text) -> object.setDescription(languageIDs.get(language), text));
		return object;
	}

	/** The object's description in the language, or null */
	static String text(MultiLanguageObject object, long languageID)
	{
		LanguageDescription d = object == null ? null : object.getDescription(new Language(languageID, null, null));
		return d == null ? null : d.getDescription();
	}

	// the data file's records
	private static class Data
	{
		Map<String, Integer> settings;
		List<Lang> languages;
		List<User> users;
		List<BU> businessUnits;
		List<WS> workstations;
		List<Desc> finishingMethods, colors, products, flags;
		List<Cust> customers;
		List<Cli> clients;
		List<Note> notes;
		List<Item> items;
		long nextNote;
	}

	private static class Lang
	{
		long id;
		String code, locale;
	}

	private static class User
	{
		long id;
		String name;
		Long employee;
	}

	private static class BU
	{
		long id;
		String code, name;
	}

	private static class WS
	{
		long id, businessUnit;
		String code;
		List<PC> printConfigurations = new ArrayList<>();
	}

	private static class PC
	{
		String dialog, report, printer;
		int copies;
	}

	/** finishing method, colour, product or flag */
	private static class Desc
	{
		long id, color;
		String code, sortAddress;
		boolean askAccept, confirm;
		Map<String, String> description = new HashMap<>();
	}

	private static class Cust
	{
		long id, number;
		String name;
		int allowRepair;
	}

	private static class Cli
	{
		long id, number, customer;
		String name, flag;
		Date flagSince;
		int allowRepair;
	}

	private static class Note
	{
		long id, number, client;
		int closedHoursAgo;
	}

	private static class Item
	{
		long id, client, finishingMethod, color, note;
		String code, product;
		List<String> flags = new ArrayList<>();
		int scannedOutHoursAgo;
	}
}
