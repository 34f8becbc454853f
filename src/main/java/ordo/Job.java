/*
 * Runs a MapReduce program locally. startJob reads the whole input file into memory, gives each of
 * numberOfMaps threads a contiguous slice, and collects every mapped pair into one list. Each of
 * numberOfReduces threads then gets the pairs whose key hash falls in its bucket, sorted with
 * sortComparator, and all reducers write into one output file.
 */
package ordo;

import formats.FileFormat;
import formats.Format;
import formats.Format.Type;
import formats.FormatReader;
import formats.FormatWriter;
import formats.KV;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.IntFunction;
import java.util.stream.IntStream;
import map.MapReduce;

/** Runs a MapReduce program on a file. */
public class Job implements JobInterfaceX {
	private Type inputFormat = Type.LINE;
	private Type outputFormat = Type.KV;
	private String inputFname;
	private String outputFname;
	private int numberOfMaps = 1;
	private int numberOfReduces = 1;
	private SortComparator sortComparator = String::compareTo;

	public void setInputFormat(Type type) { inputFormat = type; }
	public void setInputFname(String fname) { inputFname = fname; }
	public void setNumberOfReduces(int number) { numberOfReduces = number; }
	public void setNumberOfMaps(int number) { numberOfMaps = number; }
	public void setOutputFormat(Type type) { outputFormat = type; }
	public void setOutputFname(String fname) { outputFname = fname; }
	public void setSortComparator(SortComparator sc) { sortComparator = sc; }
	public int getNumberOfReduces() { return numberOfReduces; }
	public int getNumberOfMaps() { return numberOfMaps; }
	public Type getInputFormat() { return inputFormat; }
	public Type getOutputFormat() { return outputFormat; }
	public String getInputFname() { return inputFname; }
	public String getOutputFname() { return outputFname; }
	public SortComparator getSortComparator() { return sortComparator; }

	public void startJob(MapReduce mr) {
		var input = new ArrayList<KV>();
		var in = new FileFormat(inputFormat, inputFname);
		in.open(Format.OpenMode.R);
		for (KV kv = in.read(); kv != null; kv = in.read()) {
			input.add(kv);
		}
		in.close();
		var mapped = new ArrayList<KV>();
		run(numberOfMaps, i -> input.subList(i * input.size() / numberOfMaps, (i + 1) * input.size() / numberOfMaps), mapped::add, mr::map);
		var out = new FileFormat(outputFormat, outputFname);
		out.open(Format.OpenMode.W);
		// floorMod keeps the bucket in 0 to numberOfReduces-1 even for negative hash codes, so all
		// pairs with the same key reach the same single reducer.
		run(numberOfReduces, i -> mapped.stream().filter(kv -> Math.floorMod(kv.key().hashCode(), numberOfReduces) == i)
				.sorted((a, b) -> sortComparator.compare(a.key(), b.key())).toList(), out, mr::reduce);
		out.close();
	}

	/**
	 * Starts a new thread per worker and passes it a reader that returns null once its share is
	 * used up. Writes are serialized by locking on the writer object, and join waits for every
	 * worker so the caller can close the output afterwards.
	 */
	private static void run(int workers, IntFunction<List<KV>> shares, FormatWriter writer, BiConsumer<FormatReader, FormatWriter> worker) {
		CompletableFuture.allOf(IntStream.range(0, workers).mapToObj(i -> CompletableFuture.runAsync(() -> {
			var pairs = shares.apply(i).iterator();
			worker.accept(() -> pairs.hasNext() ? pairs.next() : null, kv -> {
				synchronized (writer) {
					writer.write(kv);
				}
			});
		}, task -> new Thread(task).start())).toArray(CompletableFuture[]::new)).join();
	}
}
