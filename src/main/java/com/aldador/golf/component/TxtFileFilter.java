/*
 * Accepts file names ending in .txt, case-sensitively; CrashHandler uses it to list report files.
 */
package com.aldador.golf.component;

import java.io.File;
import java.io.FilenameFilter;

class TxtFileFilter implements FilenameFilter {

	TxtFileFilter() {
	}

	public boolean accept(File dir, String name) {
		return name.endsWith(".txt");
	}
}
