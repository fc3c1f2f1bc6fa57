/*
 * Opens a zip file, using the given charset to decode entry names and comments; failures throw
 * IOException.
 */
package com.zaldevel.agmnexus.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public abstract class ZipFiles {
    public static ZipFile openZipFile(File zip, Charset charset) throws IOException {
        return new ZipFile(zip, charset);
    }
}
