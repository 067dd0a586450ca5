/*
 * JUnit tests that load the shipped homepack document from its source path and check XHomepack end
 * to end: parsing of the whole tree, marshalling at the current and an older format with
 * read-back, validation messages, visit order, tolerance of unknown elements, workspace
 * replacement, and trailing content. Each test parses its own copy of the document, so no test
 * depends on another's state. Broken or altered inputs are made by string replacement on the raw
 * text before parsing.
 */
package com.quabevik.aqua.homepackxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class XHomepackTest {

    /** The document that the app ships and loads. */
    private static String document() throws Exception {
        // The path is relative, so the tests must run with the module root as the working
        // directory.
        return new String(Files.readAllBytes(Paths.get("src/main/assets/homepack/homepack.xml")), StandardCharsets.UTF_8);
    }

    @Test
    public void readsTheWholeTree() throws Exception {
        XHomepack homepack = new XHomepack(document());

        // Values come back as text, numeric ones such as the version and density included.
        assertEquals("10", homepack.getVersion());
        assertEquals("Travel & Sun", homepack.getDescription());
        assertEquals("320", homepack.getDensityDpi());
        XWorkspace workspace = homepack.getWorkspace();
        // Display options are the first workspace child, ahead of the desktop.
        assertTrue(workspace.getChildAt(0) instanceof XDisplayOptions);
        XDesktop desktop = workspace.getDesktop();
        assertEquals(2, desktop.getChildCount());
        XPanel first = (XPanel) desktop.getChildAt(0);
        assertEquals("screenshots/panel_0.png", first.getScreenshot());
        assertEquals("4x4", first.getGrid());
        // Panel children keep document order: the widget first, then the shortcut.
        assertEquals("0,0,4,2", ((XWidget) first.getChildAt(0)).getCell());
        assertEquals("com.android.settings/.Settings", ((XShortcut) first.getChildAt(1)).getComponent());
        // The second panel's first child is a folder whose own children are shortcuts.
        XFolder folder = (XFolder) ((XPanel) desktop.getChildAt(1)).getChildAt(0);
        assertEquals("Travel", folder.getTitle());
        assertEquals("Calendar", ((XShortcut) folder.getChildAt(0)).getOriginalTitle());
        XDock dock = workspace.getDock();
        assertEquals("0", ((XShortcut) dock.getChildAt(0)).getCell());
        assertEquals("Maps", ((XFolder) dock.getChildAt(1)).getTitle());
        XApplication application = (XApplication) homepack.getApplications().getChildAt(0);
        assertEquals("com.android.calendar", application.getPackageName());
        assertEquals("icons/calendar.png", application.getIcon());
        assertEquals("Calendar", application.getLabel());
    }

    @Test
    public void writesCurrentAndOlderVersionsThatReadBack() throws Exception {
        XHomepack homepack = new XHomepack(document());
        // The field is set to "3", yet output carries the target format's version, 10 by default,
        // and the field still reads "3" afterwards.
        homepack.setVersion("3");

        String current = homepack.marshalToString();
        assertTrue(current.contains("<version>10</version>"));
        // The ampersand is escaped on output and unescaped on reading, as the read-back
        // description shows.
        assertTrue(current.contains("<description>Travel &amp; Sun</description>"));
        assertTrue(current.contains("<preview-width>0</preview-width>"));
        // Round trip: output parsed and marshalled again must match the first output exactly.
        assertEquals(current, new XHomepack(current).marshalToString());

        // Version-1 output leaves out elements introduced later, such as preview-width and
        // scale-mode, and writes version 1.
        String old = homepack.marshalToString(XHomepack.VERSION.VERSION_1);
        assertTrue(old.contains("<version>1</version>"));
        assertFalse(old.contains("<preview-width>"));
        assertFalse(old.contains("<scale-mode>"));
        XHomepack readBack = new XHomepack(old);
        assertEquals("Travel & Sun", readBack.getDescription());
        assertEquals(old, readBack.marshalToString(XHomepack.VERSION.VERSION_1));
        assertEquals("3", homepack.getVersion());

        try {
            homepack.marshalToString(0);
            fail();
        } catch (AssertionError expected) {
            assertEquals("3", homepack.getVersion());
        }
    }

    @Test
    public void validateNamesTheMissingPart() throws Exception {
        String doc = document();
        new XHomepack(doc).validate();
        // An empty description still validates; only a missing element fails.
        new XHomepack(doc.replace("Travel &amp; Sun", "")).validate();

        // Each case breaks one part and expects the exact message; .* without (?s) stays on one
        // line, so only a single-line element is removed.
        assertInvalid(doc.replaceAll("<description>.*</description>", ""), "missing <description>");
        // A non-numeric density is reported as bad rather than missing.
        assertInvalid(doc.replace("320", "high"), "bad <density-dpi>");
        // (?s) lets .* span lines, so the whole multi-line dock element is removed.
        assertInvalid(doc.replaceAll("(?s)<dock>.*</dock>", ""), "missing <dock>");
        // replaceFirst removes only the first panel's grid, which is enough to fail.
        assertInvalid(doc.replaceFirst("<grid>4x4</grid>", ""), "no <grid> in <panel>");
        assertInvalid(doc.replace("<label>Calendar</label>", ""), "no <label> in <application>");
    }

    /**
     * The message doubles as the failure text when validation passes, and must equal the exception
     * message exactly when it throws.
     */
    private static void assertInvalid(String doc, String message) throws Exception {
        try {
            new XHomepack(doc).validate();
            fail(message);
        } catch (XHomepack.ValidationException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void visitsContainersBeforeTheirChildrenInOrder() throws Exception {
        final List<String> seen = new ArrayList<String>();
        // Each overridden visit method records its element's name, building the order of calls.
        new XHomepack(document()).visit(new XHomepack.XHomepackVisitorAdapter() {
            public void visitHomepack(XHomepack homepack) { seen.add("homepack"); }
            public void visitWorkspace(XWorkspace workspace) { seen.add("workspace"); }
            public void visitDisplayOptions(XDisplayOptions displyOptions) { seen.add("display-options"); }
            public void visitDesktop(XDesktop desktop) { seen.add("desktop"); }
            public void visitPanel(XPanel panel) { seen.add("panel"); }
            public void visitWidget(XWidget widget) { seen.add("widget"); }
            public void visitShortcut(XShortcut shortcut) { seen.add("shortcut"); }
            public void visitFolder(XFolder folder) { seen.add("folder"); }
            public void visitDock(XDock dock) { seen.add("dock"); }
            public void visitApplications(XApplications applications) { seen.add("applications"); }
            public void visitApplication(XApplication application) { seen.add("application"); }
        });
        // Pre-order: each container appears before its children, and siblings keep document order.
        assertEquals("[homepack, workspace, display-options, desktop, panel, widget, shortcut, panel, folder, shortcut,"
                + " dock, shortcut, folder, applications, application]", seen.toString());
    }

    @Test
    public void skipsAnUnknownElementWithItsNestedElements() throws Exception {
        // Inserts an unknown element, with nested elements of its own, ahead of the first widget.
        XHomepack homepack = new XHomepack(document().replace("<widget>",
                "<sticker><image>sun.png</image><size>2</size></sticker><widget>"));

        XDesktop desktop = homepack.getWorkspace().getDesktop();
        assertEquals(2, desktop.getChildCount());
        XPanel first = (XPanel) desktop.getChildAt(0);
        // The unknown element is dropped entirely: the panel keeps two children and the widget
        // stays first.
        assertEquals(2, first.getChildCount());
        assertEquals("0,0,4,2", ((XWidget) first.getChildAt(0)).getCell());
    }

    @Test
    public void aSecondWorkspaceReplacesAndDetachesTheFirst() throws Exception {
        XHomepack homepack = new XHomepack(document());
        XWorkspace first = homepack.getWorkspace();
        XWorkspace second = new XWorkspace();

        homepack.setWorkspace(second);

        assertSame(second, homepack.getWorkspace());
        // Replacement detaches the old workspace, and the count staying at 2 shows the new one
        // took its place rather than being added.
        assertNull(first.getParent());
        assertEquals(2, homepack.getChildCount());
        // A detached workspace can join another homepack, while one still attached makes
        // setWorkspace throw IllegalStateException.
        new XHomepack().setWorkspace(first);
        try {
            new XHomepack().setWorkspace(second);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test(expected = RuntimeException.class)
    public void contentAfterTheRootElementThrows() throws Exception {
        // A second root element after the document must make parsing fail.
        new XHomepack(document() + "<homepack/>");
    }
}
