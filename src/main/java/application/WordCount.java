/*
 * Counts word occurrences as a MapReduce program: map splits each record's value on whitespace and
 * emits one partial count per distinct word in its share, and reduce adds up the partial counts
 * that arrive for each word. main runs a Job that writes its result to the input name followed by
 * -res.
 */
package application;

import formats.FormatReader;
import formats.FormatWriter;
import formats.KV;
import java.util.LinkedHashMap;
import java.util.Scanner;
import map.MapReduce;
import ordo.Job;

/** Counts the words of a text file. */
public class WordCount implements MapReduce {
	public void map(FormatReader reader, FormatWriter writer) {
		var counts = new LinkedHashMap<String, Integer>();
		for (KV kv = reader.read(); kv != null; kv = reader.read()) {
			new Scanner(kv.value()).tokens().forEach(word -> counts.merge(word, 1, Integer::sum));
		}
		counts.forEach((word, count) -> writer.write(new KV(word, count.toString())));
	}

	public void reduce(FormatReader reader, FormatWriter writer) {
		var counts = new LinkedHashMap<String, Integer>();
		for (KV kv = reader.read(); kv != null; kv = reader.read()) {
			counts.merge(kv.key(), Integer.parseInt(kv.value()), Integer::sum);
		}
		counts.forEach((word, count) -> writer.write(new KV(word, count.toString())));
	}

	public static void main(String[] args) {
		var job = new Job();
		job.setInputFname(args[0]);
		job.setOutputFname(args[0] + "-res");
		// Both counts are read only when at least three arguments are given; otherwise the Job
		// keeps its defaults of one map and one reduce.
		if (args.length > 2) {
			job.setNumberOfMaps(Integer.parseInt(args[1]));
			job.setNumberOfReduces(Integer.parseInt(args[2]));
		}
		job.startJob(new WordCount());
	}
}
