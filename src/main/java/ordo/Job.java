package ordo;

import formats.FileFormat;
import formats.Format;
import formats.FormatReader;
import formats.FormatWriter;
import formats.KV;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;
import map.MapReduce;

/** Runs a MapReduce program on a file, each map and reduce worker on a thread of its own. */
public class Job implements JobInterfaceX {
	private Format.Type inputFormat = Format.Type.LINE;
	private Format.Type outputFormat = Format.Type.KV;
	private String inputFname;
	private String outputFname;
	private int numberOfMaps = 1;
	private int numberOfReduces = 1;
	private SortComparator sortComparator = String::compareTo;

	public void setInputFormat(Format.Type type) { inputFormat = type; }
	public void setInputFname(String fname) { inputFname = fname; }
	public void setNumberOfReduces(int number) { numberOfReduces = number; }
	public void setNumberOfMaps(int number) { numberOfMaps = number; }
	public void setOutputFormat(Format.Type type) { outputFormat = type; }
	public void setOutputFname(String fname) { outputFname = fname; }
	public void setSortComparator(SortComparator sc) { sortComparator = sc; }
	public int getNumberOfReduces() { return numberOfReduces; }
	public int getNumberOfMaps() { return numberOfMaps; }
	public Format.Type getInputFormat() { return inputFormat; }
	public Format.Type getOutputFormat() { return outputFormat; }
	public String getInputFname() { return inputFname; }
	public String getOutputFname() { return outputFname; }
	public SortComparator getSortComparator() { return sortComparator; }

	public void startJob(MapReduce mr) {
		List<KV> input = new ArrayList<>();
		Format in = new FileFormat(inputFormat, inputFname);
		in.open(Format.OpenMode.R);
		for (KV kv = in.read(); kv != null; kv = in.read()) {
			input.add(kv);
		}
		in.close();
		List<List<KV>> shares = new ArrayList<>();
		for (int i = 0; i < numberOfMaps; i++) {
			shares.add(input.subList(i * input.size() / numberOfMaps, (i + 1) * input.size() / numberOfMaps));
		}
		List<KV> mapped = new ArrayList<>();
		run(shares, mapped::add, mr::map);
		mapped.sort((a, b) -> sortComparator.compare(a.key(), b.key()));
		shares = new ArrayList<>();
		for (int i = 0; i < numberOfReduces; i++) {
			shares.add(new ArrayList<>());
		}
		for (KV kv : mapped) {
			shares.get(Math.floorMod(kv.key().hashCode(), numberOfReduces)).add(kv);
		}
		Format out = new FileFormat(outputFormat, outputFname);
		out.open(Format.OpenMode.W);
		run(shares, out, mr::reduce);
		out.close();
	}

	private static void run(List<List<KV>> shares, FormatWriter writer, BiConsumer<FormatReader, FormatWriter> worker) {
		List<Thread> threads = new ArrayList<>();
		for (List<KV> share : shares) {
			Iterator<KV> pairs = share.iterator();
			Thread thread = new Thread(() -> worker.accept(() -> pairs.hasNext() ? pairs.next() : null, kv -> {
				synchronized (writer) {
					writer.write(kv);
				}
			}));
			thread.start();
			threads.add(thread);
		}
		try {
			for (Thread thread : threads) {
				thread.join();
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
