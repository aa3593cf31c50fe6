package com.dordevio.playtime;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.*;

class PlaytimeRewardsTest {

    private static final Path CONFIG = Path.of("target/plugins/PlaytimeRewards/config.yml");
    private static final Path DATA = CONFIG.resolveSibling("data.yml");

    @BeforeEach
    void firstStart() throws Exception {
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(DATA);
    }

    // Runs the stand-in server on these console lines, then stops it.
    private static String run(String console) throws Exception {
        Process server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                "org.bukkit.StandInServer").directory(new File("target")).start();
        server.getOutputStream().write(console.getBytes(UTF_8));
        // Closing stdin ends the server's read loop, so it calls onDisable and exits, and
        // readAllBytes can then return.
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes(), UTF_8);
    }

    private static String claim(int ticks) {
        return "join P " + ticks + "\ncmd P playtime\nclick P 40\n";
    }

    private static int count(String out, String text) {
        // The text is a regex, and limit -1 keeps trailing empty parts, so "a\nb\n" split on "\n"
        // gives 3 parts and 2 matches.
        return out.split(text, -1).length - 1;
    }

    @Test
    void startWritesTheConfigAndReadsItsRewards() throws Exception {
        run("");
        assertEquals(-1, Files.mismatch(Path.of("src/main/resources/config.yml"), CONFIG));
        Files.writeString(CONFIG, "rewards:\n- {material: diamond, name: '&bA'}\n- {material: NOPE, name: B}\n");
        // Both claims must give the diamond with &b shown as §b, so the NOPE entry is expected to
        // be skipped.
        assertEquals(2, count(run(claim(151200) + claim(367200)), "received DIAMOND §bA\n"));
    }

    @Test
    void playtimeOpensTheMenuForPlayersOnly() throws Exception {
        String out = run("join P 90000\ncmd P playtime\ncmd console playtime\n");
        assertTrue(out.startsWith("[P] opened Playtime Награди! (54 slots)\n"));
        // 90000 ticks is 1h 15m, and 15 concrete items must fill slots 11-15, 20-24 and 29-33.
        assertEquals(15, out.lines().filter(line -> line.matches("  (1[1-5]|2[0-4]|29|3[0-3]): \\w+_CONCRETE .*")).count());
        assertTrue(out.endsWith("  39: APPLE §cPlaytime Награди!\n  40: PLAYER_HEAD §bClaim Reward\n"
                + "  41: LIME_DYE §aPlaytime [§7Играл си за:, §b1h 15m]\n§cТази команда е само за играчи!\n"));
    }

    @Test
    void theHeadGivesARewardEveryThreeWholeHoursAndNothingCanBeTaken() throws Exception {
        String console = "join P 151200\ncmd P playtime\ncmd P playtime\nclick P 41\nclick P 40\n" + claim(359999);
        for (int hours = 5; hours <= 110; hours += 3) console += claim(hours * 72000);
        String out = run(console);
        // No "took" line means every click was cancelled; 359999 ticks, just under 5h, must be
        // refused, and the last of the 37 allowed claims finds the 36 slots full.
        assertFalse(out.contains("took"));
        assertEquals(36, count(out, "received "));
        assertEquals(1, count(out, "изчакаш"));
        assertEquals(1, count(out, "пълен"));
        assertTrue(out.matches("(?s).*получи.*closed.*изчакаш.*получи.*closed.*"));
    }

    @Test
    void noRewardIsGivenAgainUntilAllHaveBeen() throws Exception {
        List<String> rewards = run(claim(151200) + claim(367200) + claim(583200) + claim(799200)).lines()
                .filter(line -> line.startsWith("[P] received")).toList();
        assertEquals(4, rewards.size());
        // The first three rewards must differ, and data.yml must then list only the fourth, with §
        // turned back into &.
        assertEquals(3, new HashSet<>(rewards.subList(0, 3)).size());
        assertTrue(Files.readString(DATA).contains("claimed: ['" + rewards.get(3).split(" ", 4)[3].replace('§', '&') + "']"));
    }

    @Test
    void claimsAreKeptAcrossRestarts() throws Exception {
        run(claim(151200));
        String data = Files.readString(DATA);
        assertTrue(run(claim(151200)).contains("§cТрябва да изчакаш"));
        assertEquals(data, Files.readString(DATA));
    }
}
