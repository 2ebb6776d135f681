/**
 * Stand-in for the H5 hosts (test code, not part of the app): the hybrid host ({sit-,uat-,pre-,}hybrid.example:
 * agreement, privacy, help, novice instructions and the other Constant.URL pages), the valet host
 * (h5-valet.example, {dev,uat,pre}-h5-aladdin.example) and the dev JS test host (h5-lib-dev.example).
 * Serves the static pages of stubs/hosts/h5; a hybrid path without a page of its own gets page.html, which shows
 * its path. The pages call the app through the JS bridge (h5/bridge.js).
 */
package com.quariria.stubs.hosts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class H5Pages {

  private final File dir;

  H5Pages(File dir) {
    this.dir = dir;
  }

  static boolean isH5Host(String host) {
    return host.endsWith("hybrid.example") || host.equals("h5-valet.example") || host.endsWith("h5-aladdin.example")
        || host.equals("h5-lib-dev.example");
  }

  MockResponse serve(String host, String path) throws IOException {
    String name;
    if (host.equals("h5-valet.example") || host.endsWith("h5-aladdin.example")) {
      name = "valet.html";
    } else if (path.endsWith(".js") || path.endsWith(".html")) {
      name = path.substring(path.lastIndexOf('/') + 1);
    } else if (host.equals("h5-lib-dev.example")) {
      name = "nativejs.html";
    } else if (path.contains("paRegist")) {
      name = "paRegist.html";
    } else if (path.contains("paLimit")) {
      name = "paLimit.html";
    } else if (path.contains("commonProblems") && !path.contains("/detail")) {
      name = "commonProblems.html";
    } else if (path.contains("novice-instructions")) {
      name = "novice-instructions.html";
    } else {
      name = "page.html";
    }
    File f = new File(dir, name);
    if (!f.isFile()) {
      return new MockResponse().setResponseCode(404).setBody("no page " + path);
    }
    String type = name.endsWith(".js") ? "application/javascript; charset=utf-8" : "text/html; charset=utf-8";
    return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(Files.readAllBytes(f.toPath())));
  }
}
