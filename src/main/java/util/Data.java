/*
 * Buffers values as text, with each period turned into a comma, and appends them as one
 * tab-separated row to a .csv file in the working directory.
 */
package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Data {
	private String sep = "\t";
	private List<String> items = new ArrayList<String>();
	
	public void add(Object o){
		items.add(o.toString().replace(".", ","));
	}
	
	public void print(){
		print("data_clust");
	}
	
	public void print(String fn) {
		try {
			File file = new File("./"+fn+".csv");
			System.out.println("Writing data to " + file.getAbsolutePath());
			
			// Append mode keeps earlier rows; items is never cleared, so each later print writes
			// every stored item again.
			FileWriter fw = new FileWriter(file,true);
			PrintWriter out = new PrintWriter( new BufferedWriter(fw));
			
			for (String s : items)
				out.print(s+sep);
				
			out.println();  
			out.close();
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
