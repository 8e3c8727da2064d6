/*
 * Stand-in for the application server's production workbench manager (IPWBMgr, a remote bean of the ERP back end):
 * works in memory on the shared StubServer state.
 */
package obvatia.stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Client;
import obvatia.bl.garment.Flag;
import obvatia.bl.product.Color;
import obvatia.bl.pwb.ClientDeliveryNote;
import obvatia.bl.pwb.DTOURIMissingItem;
import obvatia.bl.pwb.IPWBMgr;
import obvatia.bl.pwb.PWBException;
import obvatia.bl.pwb.ResidentialDeliveryPO;
import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.bl.pwb.UniqueResidentialItemProduct;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.dto.ra.ProductCountsDTO;
import obvatia.exceptions.ServerArchipelException;

public class PWBMgrStub implements IPWBMgr
{
	private final StubServer s = StubServer.get();

	@Override
	public ResidentialDeliveryPO<UniqueResidentialItem> getURIForScan(String idCode, ArrayList<Long> scannedCDNids, long languageID) throws PWBException
	{
		synchronized (s)
		{
			UniqueResidentialItemProduct item = s.items.values().stream().filter(i -> i.getPrimaryid().equals(idCode)).findFirst()
					.orElseThrow(() -> new PWBException("Unknown ID code: " + idCode));
			UniqueResidentialItem uri = PersistentObject.deepCopy(item);
			Date outscan = s.outscans.get(item.getID());
			if (outscan != null)
			{
				uri.setAlreadyScannedOut(true);
				uri.setAlreadyScannedOutInHoursInterval(System.currentTimeMillis() - outscan.getTime() < s.settings.get("OUTSCANHOURS") * 3600000L);
			}
			else
			{
				uri.setLastOutscanDelNote(PersistentObject.deepCopy(openNote(item.getClient())));
			}
			ClientDeliveryNote open = s.openNotes.get(item.getClient().getID());
			Map<String, ProductCountsDTO> counts = new LinkedHashMap<>();
			int inscans = 0;
			for (UniqueResidentialItemProduct i : s.items.values())
			{
				if (i.getClient().getID() != item.getClient().getID())
				{
					continue;
				}
				if (s.outscans.containsKey(i.getID()))
				{
					inscans += open != null && i.getLastOutscanDelNote().getID() == open.getID() ? 1 : 0;
					continue;
				}
				inscans++;
				ProductCountsDTO c = counts.computeIfAbsent(i.getProduct().getCode() + "/" + i.getFinishingMethod().getID(), k -> new ProductCountsDTO());
				c.setCode(i.getProduct().getCode());
				c.setDescription(StubServer.text(i.getProduct(), languageID));
				c.setFinishingMethodID(i.getFinishingMethod().getID());
				c.setSortAddress(String.format(s.sortAddresses.get(c.getFinishingMethodID()), c.getCode()));
				c.setCounts(c.getCounts() + 1);
			}
			ArrayList<ProductCountsDTO> list = new ArrayList<>(counts.values());
			// hanging items first (a finishing method whose sort address is one place for all its products), then the folded ones
			list.sort(Comparator.comparing((ProductCountsDTO c) -> s.sortAddresses.get(c.getFinishingMethodID()).contains("%s"))
					.thenComparing(ProductCountsDTO::getSortAddress).thenComparing(ProductCountsDTO::getCode));
			return new ResidentialDeliveryPO<>(uri, list, inscans);
		}
	}

	/** the client's open note, made when it has none */
	private ClientDeliveryNote openNote(Client client)
	{
		return s.openNotes.computeIfAbsent(client.getID(), k -> {
			ClientDeliveryNote note = new ClientDeliveryNote(s.nextNote, s.nextNote);
			s.notes.put(note.getID(), note);
			s.noteClients.put(note.getID(), k);
			s.nextNote++;
			return note;
		});
	}

	private UniqueResidentialItemProduct item(UniqueResidentialItem uri) throws ServerArchipelException
	{
		UniqueResidentialItemProduct item = s.items.get(uri.getID());
		if (item == null)
		{
			throw new ServerArchipelException("Unknown item: " + uri.getID());
		}
		return item;
	}

	@Override
	public void processURIForSCAN(UniqueResidentialItem uri, ArrayList<ScanFlagVO> scanFlags, boolean scanOut) throws ServerArchipelException
	{
		synchronized (s)
		{
			UniqueResidentialItemProduct item = item(uri);
			if (scanOut)
			{
				item.setLastOutscanDelNote(openNote(item.getClient()));
				s.outscans.put(item.getID(), new Date());
			}
		}
	}

	@Override
	public void processURIForRewashRepair(UniqueResidentialItem uri, long processType) throws ServerArchipelException, PWBException
	{
		synchronized (s)
		{
			if (processType != 4 && processType != 3)
			{
				throw new PWBException("Unknown process: " + processType);
			}
			s.processes.add(new long[] { item(uri).getID(), processType, System.currentTimeMillis() });
		}
	}

	@Override
	public void storeFlagsOfAllUniqueResidentialItem(ArrayList<UniqueResidentialItem> uris, ArrayList<UniqueResidentialItemFlag> flags, boolean replace) throws ServerArchipelException
	{
		synchronized (s)
		{
			for (UniqueResidentialItem uri : uris)
			{
				List<Flag> placed = item(uri).getAllUniqueResidentialItemFlags();
				if (replace)
				{
					placed.clear();
				}
				for (UniqueResidentialItemFlag f : flags)
				{
					if (placed.stream().noneMatch(p -> p.getID() == f.getID()))
					{
						placed.add(new UniqueResidentialItemFlag(s.flags.getOrDefault(f.getID(), f)));
					}
				}
			}
		}
	}

	@Override
	public ArrayList<DTOURIMissingItem> getMissingItems(long languageID, ArrayList<Long> cdnIDs, long noteNumber)
	{
		synchronized (s)
		{
			Set<Long> clients = s.notes.values().stream().filter(n -> cdnIDs.contains(n.getID()) || n.getNoteNumber() == noteNumber)
					.map(n -> s.noteClients.get(n.getID())).collect(Collectors.toSet());
			ArrayList<DTOURIMissingItem> missing = new ArrayList<>();
			for (UniqueResidentialItemProduct i : s.items.values())
			{
				if (clients.contains(i.getClient().getID()) && !s.outscans.containsKey(i.getID()))
				{
					Color color = i.getSpecificColor() != null ? i.getSpecificColor() : i.getProduct().getColor();
					missing.add(new DTOURIMissingItem(i.getID(), i.getPrimaryid(), i.getProduct().getCode(), StubServer.text(i.getProduct(), languageID), StubServer.text(color, languageID)));
				}
			}
			return missing;
		}
	}

	@Override
	public void closeClientDeliveryNotesAndBatch(ArrayList<Long> cdnIDs, Long employee) throws PWBException
	{
		synchronized (s)
		{
			for (Long id : cdnIDs)
			{
				ClientDeliveryNote note = s.notes.get(id);
				if (note == null)
				{
					throw new PWBException("Unknown client delivery note: " + id);
				}
				note.setClosingDate(new Date());
				s.openNotes.remove(s.noteClients.get(id), note);
			}
		}
	}

	@Override
	public ArrayList<Flag> getAllFlags()
	{
		synchronized (s)
		{
			return PersistentObject.deepCopy(new ArrayList<>(s.flags.values()));
		}
	}
}
