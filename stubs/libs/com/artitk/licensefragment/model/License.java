// Stand-in for LicenseFragment (artitk/LicenseFragment; no registry here serves it).
// One entry of the license list: a title and its license text, made from a license type (with year and owner
// filled in) or read from a raw resource.
package com.artitk.licensefragment.model;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class License {
    private final String title;
    private final String license;

    public License(Context context, String title, LicenseType type, String year, String owner) {
        this.title = title;
        this.license = text(type, year, owner);
    }

    public License(Context context, String title, int licenseResId, String year, String owner) {
        this.title = title;
        this.license = readRaw(context, licenseResId);
    }

    public String getTitle() {
        return title;
    }

    public String getLicense() {
        return license;
    }

    private static String text(LicenseType type, String year, String owner) {
        String copyright = "Copyright " + (year == null || year.isEmpty() ? "" : year + " ") + owner;
        if (type == LicenseType.MIT_LICENSE) {
            return "The MIT License (MIT)\n\n" + copyright + "\n\n"
                    + "Permission is hereby granted, free of charge, to any person obtaining a copy of this software "
                    + "and associated documentation files (the \"Software\"), to deal in the Software without "
                    + "restriction, including without limitation the rights to use, copy, modify, merge, publish, "
                    + "distribute, sublicense, and/or sell copies of the Software, and to permit persons to whom the "
                    + "Software is furnished to do so, subject to the following conditions:\n\n"
                    + "The above copyright notice and this permission notice shall be included in all copies or "
                    + "substantial portions of the Software.\n\n"
                    + "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, "
                    + "INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR "
                    + "PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR "
                    + "ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, "
                    + "ARISING FROM, OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE "
                    + "SOFTWARE.";
        }
        return copyright + "\n\n"
                + "Licensed under the Apache License, Version 2.0 (the \"License\"); you may not use this file "
                + "except in compliance with the License. You may obtain a copy of the License at\n\n"
                + "    http://www.apache.org/licenses/LICENSE-2.0\n\n"
                + "Unless required by applicable law or agreed to in writing, software distributed under the "
                + "License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, "
                + "either express or implied. See the License for the specific language governing permissions "
                + "and limitations under the License.";
    }

    private static String readRaw(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
