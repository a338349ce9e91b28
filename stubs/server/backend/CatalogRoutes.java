// Stand-in for the app's backend server (not the real one): categories, services, search, slides,
// favorite markets, and the placeholder images and update file it serves itself.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.i;
import static backend.State.s;

final class CatalogRoutes {
    private CatalogRoutes() { }

    static void register(BackendServer server) {
        State st = server.state;

        server.on("GET", "services/categories/(\\d+)", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : State.all(st.where("categories", "parent_id", r.id(1)))) {
                JsonObject item = c.deepCopy();
                item.addProperty("children_count", st.where("categories", "parent_id", i(c, "id")).size());
                out.add(item);
            }
            return ok("", out);
        });

        server.on("GET", "services/(\\d+)", r -> ok("", st.where("services", "category_id", r.id(1))));

        server.on("GET", "services/profile/(\\d+)", r -> {
            JsonObject s = st.byId("services", r.id(1));
            return s == null ? fail("خدمت یافت نشد") : ok("", s);
        });

        // The search: services whose title holds the text.
        server.on("POST", "services/search", r -> {
            String q = r.f("query");
            JsonArray out = new JsonArray();
            for (JsonObject s : st.all("services"))
                if (q != null && !q.trim().isEmpty() && s(s, "title").toLowerCase().contains(q.trim().toLowerCase())) out.add(s);
            return ok("", out);
        });

        server.on("GET", "application/slideshow", r -> ok("", st.seed.get("slides")));

        server.on("GET", "shop/markets/favorites", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.user().getAsJsonArray("favorites")) out.add(st.byId("markets", id.getAsInt()));
            return ok("", out);
        });

        server.on("GET", "images/([\\w.-]+)", r -> {
            byte[] uploaded = st.uploads.get(r.m.group(1));
            return new BackendServer.Raw(uploaded != null ? "application/octet-stream" : "image/png",
                    uploaded != null ? uploaded : png(r.m.group(1)));
        });

        // The direct update link: a placeholder file, so a download has something to fetch.
        server.on("GET", "download/([\\w.-]+)", r -> new BackendServer.Raw("application/vnd.android.package-archive", new byte[4096]));
    }

    /** A small plain PNG in one colour that the name picks. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.55f, 0.85f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
