/*
 * Declares the mod's blocks, block items, tool items and its one creative tab through three Forge
 * DeferredRegisters, and attaches those registers to the mod event bus when the mod object is
 * built. Static field initializers call helper methods such as registerFamily,
 * registerStainedGlass and registerApocalypseBlock. These queue lazy suppliers on BLOCKS and ITEMS
 * and record the returned RegistryObjects in shared collections (FAMILIES, LUMINOUS_FAMILIES,
 * STAINED_GLASS_FAMILIES, APOCALYPSE_BLOCKS, APOCALYPSE_BLOCK_ITEMS) for later lookup. Each item
 * supplier builds an anonymous BlockItem whose overrides add fixed tooltip lines, and some also
 * return a fixed display name. Java runs static initializers top to bottom, so each collection is
 * declared above the first helper call that fills it. Every queuing call finishes during class
 * initialization, before the constructor hands the registers to the bus.
 */
package DA.heavy_bunker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

@Mod("heavy_bunker")
public class Heavy_bunker {
    /**
     * Passed to all three DeferredRegister.create calls, so each queued name is namespaced with
     * it; heavy_cobblestone, for example, ends up as heavy_bunker:heavy_cobblestone.
     */
    public static final String MODID = "heavy_bunker";

    /**
     * register on this object only stores a name and a supplier and returns an empty
     * RegistryObject at once. The supplier runs when Forge fires the block registry event, which
     * happens only after the constructor has attached BLOCKS to the bus. Until then, calling get
     * on any block field throws.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    /**
     * Every BlockItem supplier below calls block.get() on its block's RegistryObject. This works
     * because Forge fills the block registry before the item registry. An item built before that
     * point would find its block unresolved.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Holds only BUNKER_TAB. The registry key Registries.f_279569_ is passed as it stands.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Bundles the eight block RegistryObjects that registerFamily creates for one material name:
     * the opaque block, stairs, slab and wall, plus their four reinforced glass counterparts. It
     * also keeps the base Blocks constant and the light flag, so callers can reach a whole set
     * through one handle. All fields are final and set only in the constructor. The
     * RegistryObjects inside resolve only once block registration has run.
     */
    public static class HeavyBlockFamily {
        public final String name;
        /**
         * Registered as "heavy_" + name. The stair's state supplier reads from this entry.
         */
        public final RegistryObject<Block> block;
        public final RegistryObject<Block> stair;
        public final RegistryObject<Block> slab;
        public final RegistryObject<Block> wall;

        /**
         * Registered as "reinforced_" + name + "_glass". transparentStair reads its base state
         * from this entry, also lazily.
         */
        public final RegistryObject<Block> transparentBlock;
        public final RegistryObject<Block> transparentPane;
        public final RegistryObject<Block> transparentStair;
        public final RegistryObject<Block> transparentWall;

        /**
         * The Blocks constant handed to registerFamily, stored exactly as given.
         */
        public final Block baseBlock;
        /**
         * True only for families made through registerLuminousFamily, which are exactly the
         * families that also land in LUMINOUS_FAMILIES.
         */
        public final boolean isLuminous;

        /**
         * Plain field-by-field copy with no checks; null arguments are stored as given.
         */
        public HeavyBlockFamily(
                String name,
                RegistryObject<Block> block,
                RegistryObject<Block> stair,
                RegistryObject<Block> slab,
                RegistryObject<Block> wall,
                RegistryObject<Block> transparentBlock,
                RegistryObject<Block> transparentPane,
                RegistryObject<Block> transparentStair,
                RegistryObject<Block> transparentWall,
                Block baseBlock,
                boolean isLuminous
        ) {
            this.name = name;
            this.block = block;
            this.stair = stair;
            this.slab = slab;
            this.wall = wall;

            this.transparentBlock = transparentBlock;
            this.transparentPane = transparentPane;
            this.transparentStair = transparentStair;
            this.transparentWall = transparentWall;

            this.baseBlock = baseBlock;
            this.isLuminous = isLuminous;
        }
    }

    /**
     * registerFamily appends to this list as each family field below initializes, so its order is
     * the file order of those fields, luminous families included. It must be declared before
     * COBBLESTONE. Static initializers run top to bottom, and an add on a list not yet assigned
     * would throw a NullPointerException and stop the class from loading.
     */
    public static final List<HeavyBlockFamily> FAMILIES =
            new ArrayList<>();

    /**
     * Same families as FAMILIES but filtered to those with isLuminous set, kept in the same
     * relative order. The seven registerLuminousFamily fields, from GLOWSTONE to
     * PEARLESCENT_FROGLIGHT, are the only entries.
     */
    public static final List<HeavyBlockFamily> LUMINOUS_FAMILIES =
            new ArrayList<>();

    /**
     * Decorative registry name to block RegistryObject. It is filled by registerApocalypseBlock in
     * the order of the list in the static block. LinkedHashMap keeps that order for anyone who
     * iterates it.
     */
    public static final Map<String, RegistryObject<Block>>
            APOCALYPSE_BLOCKS = new LinkedHashMap<>();

    /**
     * Holds the same keys as APOCALYPSE_BLOCKS, each mapped to the matching item. The two maps are
     * always written together, so they stay in step.
     */
    public static final Map<String, RegistryObject<Item>>
            APOCALYPSE_BLOCK_ITEMS = new LinkedHashMap<>();

    /**
     * French display titles keyed by registry name; any key missing here falls back to
     * formatRegistryName in getApocalypseTitle. Map.ofEntries builds an unmodifiable map and
     * throws IllegalArgumentException if a key appears twice. A duplicated entry would therefore
     * stop the class from initializing. Iteration order of this map is unspecified, so it is used
     * only for lookups.
     */
    private static final Map<String, String>
            APOCALYPSE_TITLES_FR = Map.ofEntries(
                    Map.entry("hospital_floor_tiles", "Carrelage d’hôpital"),
                    Map.entry("quarantine_tent", "Tente de quarantaine"),
                    Map.entry("zombie_nest_membrane", "Membrane de nid zombie"),
                    Map.entry("biohazard_barrel", "Baril biologique dangereux"),
                    Map.entry("boarded_window", "Fenêtre barricadée"),
                    Map.entry("sandbag_barricade", "Barricade de sacs de sable"),
                    Map.entry("military_crate", "Caisse militaire"),
                    Map.entry("ambulance_wreck", "Épave d’ambulance"),
                    Map.entry("sewer_grate", "Grille d’égout"),
                    Map.entry("radioactive_sludge", "Boue radioactive"),
                    Map.entry("cracked_highway", "Route fissurée"),
                    Map.entry("mall_floor", "Sol de centre commercial"),
                    Map.entry("supermarket_shelf", "Étagère de supermarché"),
                    Map.entry("freezer_frost_blood", "Givre de congélateur ensanglanté"),
                    Map.entry("pharmacy_cabinet", "Armoire de pharmacie"),

                    Map.entry("morgue_drawer", "Tiroir de morgue"),
                    Map.entry("body_bag", "Sac mortuaire"),
                    Map.entry("bone_pile", "Tas d’ossements"),
                    Map.entry("dried_blood_pool", "Flaque de sang séché"),
                    Map.entry("hazmat_fabric", "Tissu de combinaison Hazmat"),

                    Map.entry("chainlink_fence", "Grillage métallique"),
                    Map.entry("corrugated_iron", "Tôle ondulée"),
                    Map.entry("burnt_car_hood", "Capot de voiture brûlé"),
                    Map.entry("tire_rubber", "Caoutchouc de pneu"),
                    Map.entry("graffiti_brick", "Briques couvertes de graffitis"),
                    Map.entry("subway_tiles", "Carrelage de métro"),
                    Map.entry("railroad_ties", "Traverses de chemin de fer"),

                    Map.entry("generator_panel", "Panneau de générateur"),
                    Map.entry("broken_solar", "Panneau solaire brisé"),
                    Map.entry("oil_spill", "Flaque d’huile"),
                    Map.entry("chemical_drum", "Fût chimique"),
                    Map.entry("toxic_green_barrel", "Baril toxique vert"),

                    Map.entry("bloody_gauze", "Gaze ensanglantée"),
                    Map.entry("hospital_curtain", "Rideau d’hôpital"),
                    Map.entry("petri_mold", "Moisissure en boîte de Petri"),
                    Map.entry("virus_culture_gel", "Gel de culture virale"),
                    Map.entry("incubator_glass", "Vitre d’incubateur"),

                    Map.entry("server_rack", "Baie de serveurs"),
                    Map.entry("broken_crt", "Écran cathodique brisé"),
                    Map.entry("newspaper_pile", "Pile de journaux"),
                    Map.entry("cardboard_shelter", "Abri en carton"),

                    Map.entry("razor_wire", "Fil barbelé rasoir"),
                    Map.entry("gasmask_filter", "Filtre de masque à gaz"),
                    Map.entry("school_chalkboard", "Tableau d’école"),
                    Map.entry("riot_shield", "Bouclier antiémeute"),
                    Map.entry("helipad_concrete", "Béton d’héliport"),

                    Map.entry("spike_trap", "Piège à pointes"),

                    Map.entry("basement_mold", "Moisissure de sous-sol"),
                    Map.entry("gravestone_granite", "Pierre tombale en granit"),
                    Map.entry("infected_bark", "Écorce infectée")
            );

    /**
     * Picks the visible title of a decorative block. With french true it returns the map entry,
     * for example "sewer_grate" gives "Grille d’égout". A name the map lacks, such as
     * "rusty_pipe", gives "Rusty Pipe". getOrDefault evaluates its fallback argument first, so
     * formatRegistryName runs on every call, even when the key is present. A null registryName
     * throws a NullPointerException on both paths, because split is called on it either way.
     */
    public static String getApocalypseTitle(String registryName, boolean french) {
        // registerApocalypseBlock always passes true, so from this class only the French branch is
        // taken.
        if (french) {
            return APOCALYPSE_TITLES_FR.getOrDefault(
                    registryName,
                    formatRegistryName(registryName)
            );
        }

        // English path: the registry name reformatted, with no map lookup at all.
        return formatRegistryName(registryName);
    }

    /**
     * Turns an underscore-separated registry name into space-separated words, upper-casing each
     * word's first character and leaving the rest untouched. For example, "hospital_floor_tiles"
     * becomes "Hospital Floor Tiles".
     */
    private static String formatRegistryName(String registryName) {
        // String.split drops trailing empty pieces but keeps leading and inner ones. So
        // "_oil__spill_" splits into "", "oil", "" and "spill".
        String[] words = registryName.split("_");
        StringBuilder result = new StringBuilder();

        for (String word : words) {
            // Skipping empty pieces keeps doubled, leading or trailing underscores from producing
            // stray spaces; "_oil__spill_" ends up as "Oil Spill". An empty input gives a single
            // empty piece and therefore an empty result.
            if (word.isEmpty()) {
                continue;
            }

            // The separator goes in only when something has already been written, so the result
            // never starts or ends with a space.
            if (!result.isEmpty()) {
                result.append(' ');
            }

            // Only charAt(0) changes case: "broken_crt" becomes "Broken Crt", not "Broken CRT".
            // Letters after the first keep whatever case the registry name had.
            result.append(Character.toUpperCase(word.charAt(0)))
                    .append(word.substring(1));
        }

        // Built with StringBuilder because the word count depends on the input.
        return result.toString();
    }

    /**
     * Item factory for the four opaque blocks of a non-luminous family. block.get() runs when
     * ITEMS invokes the supplier, so this may only be reached after block registration. The
     * override of m_7373_ appends a single gray line to the list it is given and does not call the
     * inherited method.
     */
    private static BlockItem createItem(RegistryObject<Block> block) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                // Appended to the end of the caller's list, so lines already present stay above
                // it.
                tooltip.add(
                        Component.m_237113_("Reinforced to withstand heavy artillery.")
                                .m_130940_(ChatFormatting.GRAY)
                );
            }
        };
    }

    /**
     * Used instead of createItem when registerFamily's luminous flag is set, and only for the
     * block, stairs, slab and wall. It writes the same gray line first, then a yellow second line.
     */
    private static BlockItem createLuminousItem(RegistryObject<Block> block) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                tooltip.add(
                        Component.m_237113_("Reinforced to withstand heavy artillery.")
                                .m_130940_(ChatFormatting.GRAY)
                );
                // Added after the gray line, so the order in the tooltip is fixed: reinforcement
                // text first, light text second.
                tooltip.add(
                        Component.m_237113_("Emits a strong light.")
                                .m_130940_(ChatFormatting.YELLOW)
                );
            }
        };
    }

    /**
     * Item factory with one aqua line. It serves the standalone reinforced glass and panes, tinted
     * ones included, plus every stained glass block and pane. The glass variants inside a family
     * use createTransparentItem instead.
     */
    private static BlockItem createGlassItem(RegistryObject<Block> block) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                tooltip.add(
                        Component.m_237113_("Reinforced blast-proof glass.")
                                .m_130940_(ChatFormatting.AQUA)
                );
            }
        };
    }

    /**
     * Shared by all four glass variants of every family, luminous or not. A luminous family's
     * glass items therefore show no light line, which matches their glass properties: those come
     * from m_60926_ and carry no m_60953_ lambda.
     */
    private static BlockItem createTransparentItem(RegistryObject<Block> block) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                tooltip.add(
                        Component.m_237113_("Reinforced transparent armored panel.")
                                .m_130940_(ChatFormatting.AQUA)
                );
                // Second line, gray, written after the aqua first line.
                tooltip.add(
                        Component.m_237113_("See-through blast-proof material.")
                                .m_130940_(ChatFormatting.GRAY)
                );
            }
        };
    }

    /**
     * Tooltip-only factory for the functional siege blocks. line1 takes the caller's color, while
     * line2 is always gray. The display name is not overridden, so it stays with the inherited
     * method.
     */
    private static BlockItem createSiegeBlockItem(
            RegistryObject<Block> block,
            String line1,
            String line2,
            ChatFormatting color
    ) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                // The color parameter affects only this first line.
                tooltip.add(Component.m_237113_(line1).m_130940_(color));
                // The second line ignores the color argument.
                tooltip.add(Component.m_237113_(line2).m_130940_(ChatFormatting.GRAY));
            }
        };
    }

    /**
     * Like createSiegeBlockItem, but it also overrides m_7626_ so every stack returns displayName
     * as a literal component, whatever the client's language setting. The barrel, road border and
     * ruined car items use it.
     */
    private static BlockItem createNamedSiegeBlockItem(
            RegistryObject<Block> block,
            String displayName,
            String line1,
            String line2,
            ChatFormatting color
    ) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public Component m_7626_(ItemStack stack) {
                // Built from the captured string on each call; the stack argument is not read, so
                // all stacks of this item share the name.
                return Component.m_237113_(displayName);
            }

            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                tooltip.add(Component.m_237113_(line1).m_130940_(color));
                tooltip.add(Component.m_237113_(line2).m_130940_(ChatFormatting.GRAY));
            }
        };
    }

    /**
     * Item for each decorative block. m_7626_ returns the title that registerApocalypseBlock
     * computed, and the tooltip adds two fixed French lines, dark green then gray. Unlike the
     * heavy-block factories, the text here does not depend on any flag.
     */
    private static BlockItem createApocalypseItem(
            RegistryObject<Block> block,
            String displayName
    ) {
        return new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public Component m_7626_(ItemStack stack) {
                // displayName is captured when the supplier in registerApocalypseBlock runs, so it
                // is fixed for the life of the item.
                return Component.m_237113_(displayName);
            }

            @Override
            public void m_7373_(
                    ItemStack stack,
                    @Nullable Level level,
                    List<Component> tooltip,
                    TooltipFlag flag
            ) {
                // Same line for every decorative block; the per-block text exists only in the
                // name.
                tooltip.add(
                        Component.m_237113_("Bloc décoratif Zombie Apocalypse")
                                .m_130940_(ChatFormatting.DARK_GREEN)
                );

                // Second fixed line, gray, always placed below the dark green one.
                tooltip.add(
                        Component.m_237113_("Rotation horizontale et verticale avec l’outil d’édition.")
                                .m_130940_(ChatFormatting.GRAY)
                );
            }
        };
    }

    /**
     * Queues one decorative block and its item under the same registry name and returns the block.
     * Both RegistryObjects go into the apocalypse maps straight away, before either supplier has
     * run, so the maps hold entries that resolve only later. The block is a RotatableTextureBlock
     * with m_60913_(3.5F, 18.0F), well below the 250.0F, 3600000.0F pair that the heavy families
     * use.
     */
    private static RegistryObject<Block> registerApocalypseBlock(String name) {
        // A new property chain is built inside the supplier, so each decorative block gets its own
        // builder.
        RegistryObject<Block> block = BLOCKS.register(
                name,
                () -> new RotatableTextureBlock(
                        BlockBehaviour.Properties.m_284310_()
                                .m_60913_(3.5F, 18.0F)
                                .m_60918_(SoundType.f_56742_)
                )
        );

        // getApocalypseTitle is called inside the supplier, so the French title is looked up at
        // item registration rather than here. The lambda captures block, not a resolved Block.
        RegistryObject<Item> item = ITEMS.register(
                name,
                () -> createApocalypseItem(
                        block,
                        getApocalypseTitle(name, true)
                )
        );

        // A name passed twice would replace the earlier map entry. The second BLOCKS.register
        // under the same name would be rejected by DeferredRegister with an exception first,
        // though, so each name has to be unique.
        APOCALYPSE_BLOCKS.put(name, block);
        APOCALYPSE_BLOCK_ITEMS.put(name, item);

        // Callers in this class discard the return value; the maps are the way back to these
        // blocks.
        return block;
    }

    /**
     * Non-luminous family, delegating with a light level of 0, so the m_60953_ lambda yields 0 for
     * every state.
     */
    private static HeavyBlockFamily registerFamily(String name, Block baseBlock) {
        return registerFamily(name, baseBlock, false, 0);
    }

    /**
     * Marks the family luminous. It then joins LUMINOUS_FAMILIES, and its four opaque items use
     * createLuminousItem. lightLevel is what the m_60953_ lambda returns for every state of those
     * four blocks.
     */
    private static HeavyBlockFamily registerLuminousFamily(
            String name,
            Block baseBlock,
            int lightLevel
    ) {
        // Same method as the plain overload, differing only in the flag and level passed on.
        return registerFamily(name, baseBlock, true, lightLevel);
    }

    /**
     * Builds a fresh property chain on each call, and each of a family's four opaque suppliers
     * calls it separately, so no builder is shared between blocks. All heavy opaque blocks get the
     * same 250.0F, 3600000.0F pair and the same m_60999_ and m_60918_ calls.
     */
    private static BlockBehaviour.Properties heavyProperties(
            Block baseBlock,
            boolean luminous,
            int lightLevel
    ) {
        // The light lambda is evaluated per state: GLOWSTONE passes 15 and gets 15 everywhere,
        // MAGMA_BLOCK passes 3 and gets 3, and a plain family gets 0.
        return BlockBehaviour.Properties.m_284310_()
                .m_60913_(250.0F, 3600000.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_60953_(state -> luminous ? lightLevel : 0);
    }

    /**
     * Queues eight blocks and eight same-named items for one material, then returns the family
     * that holds the block RegistryObjects. For "stone" the names are heavy_stone,
     * heavy_stone_stairs, heavy_stone_slab, heavy_stone_wall, reinforced_stone_glass,
     * reinforced_stone_glass_pane, reinforced_stone_glass_stairs and reinforced_stone_glass_wall.
     * The item RegistryObjects are not kept anywhere; they can be found only through the item
     * registry by name.
     */
    private static HeavyBlockFamily registerFamily(
            String name,
            Block baseBlock,
            boolean luminous,
            int lightLevel
    ) {
        // heavyProperties runs inside the supplier, so the properties are built at registration
        // time, not during class initialization.
        RegistryObject<Block> block = BLOCKS.register(
                "heavy_" + name,
                () -> new HeavyBlock(heavyProperties(baseBlock, luminous, lightLevel))
        );

        // The item reuses the block's registry name. The luminous flag, captured by the lambda,
        // picks the tooltip factory when ITEMS calls the supplier.
        ITEMS.register(
                "heavy_" + name,
                () -> luminous ? createLuminousItem(block) : createItem(block)
        );

        // HeavyStairBlock is given a supplier for the base block's state rather than the state
        // itself. block is still empty at this point, and even inside the outer supplier the inner
        // lambda defers m_49966_ until the stair actually asks for it.
        RegistryObject<Block> stair = BLOCKS.register(
                "heavy_" + name + "_stairs",
                () -> new HeavyStairBlock(
                        () -> block.get().m_49966_(),
                        heavyProperties(baseBlock, luminous, lightLevel)
                )
        );

        // Same factory choice as the full block, so a luminous stair item also shows the yellow
        // line.
        ITEMS.register(
                "heavy_" + name + "_stairs",
                () -> luminous ? createLuminousItem(stair) : createItem(stair)
        );

        // The slab uses the same heavyProperties values as the full block, including its light
        // level.
        RegistryObject<Block> slab = BLOCKS.register(
                "heavy_" + name + "_slab",
                () -> new HeavySlabBlock(heavyProperties(baseBlock, luminous, lightLevel))
        );

        ITEMS.register(
                "heavy_" + name + "_slab",
                () -> luminous ? createLuminousItem(slab) : createItem(slab)
        );

        // The wall completes the four opaque variants, all of which share the flag-based item
        // factory.
        RegistryObject<Block> wall = BLOCKS.register(
                "heavy_" + name + "_wall",
                () -> new HeavyWallBlock(heavyProperties(baseBlock, luminous, lightLevel))
        );

        ITEMS.register(
                "heavy_" + name + "_wall",
                () -> luminous ? createLuminousItem(wall) : createItem(wall)
        );

        // The glass variants copy their starting properties from Blocks constants through m_60926_
        // instead of using heavyProperties. They repeat the 250.0F, 3600000.0F pair and add
        // m_60955_, but carry no m_60953_ light lambda, even in a luminous family.
        RegistryObject<Block> transparentBlock = BLOCKS.register(
                "reinforced_" + name + "_glass",
                () -> new HeavyGlassBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                                .m_60913_(250.0F, 3600000.0F)
                                .m_60999_()
                                .m_60955_()
                                .m_60918_(SoundType.f_56744_)
                )
        );

        // Glass items always use createTransparentItem, whatever the luminous flag.
        ITEMS.register(
                "reinforced_" + name + "_glass",
                () -> createTransparentItem(transparentBlock)
        );

        // The pane starts from Blocks.f_50185_, while the block, stair and wall variants start
        // from Blocks.f_50058_.
        RegistryObject<Block> transparentPane = BLOCKS.register(
                "reinforced_" + name + "_glass_pane",
                () -> new HeavyGlassPaneBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50185_)
                                .m_60913_(250.0F, 3600000.0F)
                                .m_60999_()
                                .m_60955_()
                                .m_60918_(SoundType.f_56744_)
                )
        );

        // Pane item with the same two-line transparent tooltip as the other glass variants.
        ITEMS.register(
                "reinforced_" + name + "_glass_pane",
                () -> createTransparentItem(transparentPane)
        );

        // Same deferred-state pattern as the opaque stair, but reading transparentBlock, so the
        // glass stair derives from the family's glass block rather than its opaque block.
        RegistryObject<Block> transparentStair = BLOCKS.register(
                "reinforced_" + name + "_glass_stairs",
                () -> new HeavyGlassStairBlock(
                        () -> transparentBlock.get().m_49966_(),
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                                .m_60913_(250.0F, 3600000.0F)
                                .m_60999_()
                                .m_60955_()
                                .m_60918_(SoundType.f_56744_)
                )
        );

        // Uses the transparent tooltip like the rest of the glass set.
        ITEMS.register(
                "reinforced_" + name + "_glass_stairs",
                () -> createTransparentItem(transparentStair)
        );

        // HeavyGlassWallBlock gets a property chain identical to the glass block's.
        RegistryObject<Block> transparentWall = BLOCKS.register(
                "reinforced_" + name + "_glass_wall",
                () -> new HeavyGlassWallBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                                .m_60913_(250.0F, 3600000.0F)
                                .m_60999_()
                                .m_60955_()
                                .m_60918_(SoundType.f_56744_)
                )
        );

        // Last of the sixteen queue calls for this family.
        ITEMS.register(
                "reinforced_" + name + "_glass_wall",
                () -> createTransparentItem(transparentWall)
        );

        // Built only after all sixteen register calls have been queued, so a family object never
        // exists with some variants missing.
        HeavyBlockFamily family = new HeavyBlockFamily(
                name,
                block,
                stair,
                slab,
                wall,
                transparentBlock,
                transparentPane,
                transparentStair,
                transparentWall,
                baseBlock,
                luminous
        );

        // Added to FAMILIES before the luminous check, so every family appears there and the
        // luminous ones appear in both lists in the same order.
        FAMILIES.add(family);

        // Only registerLuminousFamily passes true, so only those families reach LUMINOUS_FAMILIES.
        if (luminous) {
            LUMINOUS_FAMILIES.add(family);
        }

        // The returned family is what each public static field below holds.
        return family;
    }

    /**
     * Each family field below initializes when the class loads, in file order. That order sets
     * both the FAMILIES order and the order of entries in ITEMS, which the creative tab later
     * lists. Changing a name string here changes sixteen registry names, so existing worlds would
     * no longer find the old entries.
     */
    public static final HeavyBlockFamily COBBLESTONE =
            registerFamily("cobblestone", Blocks.f_50652_);

    public static final HeavyBlockFamily STONE =
            registerFamily("stone", Blocks.f_50069_);

    public static final HeavyBlockFamily BRICKS =
            registerFamily("bricks", Blocks.f_50076_);

    /**
     * The string must match what the Blocks constant is meant to be; registerFamily never compares
     * the two, so a mismatch would register without complaint.
     */
    public static final HeavyBlockFamily DEEPSLATE_BRICKS =
            registerFamily("deepslate_bricks", Blocks.f_152589_);

    public static final HeavyBlockFamily DIRT =
            registerFamily("dirt", Blocks.f_50493_);

    public static final HeavyBlockFamily OBSIDIAN =
            registerFamily("obsidian", Blocks.f_50080_);

    public static final HeavyBlockFamily IRON_BLOCK =
            registerFamily("iron_block", Blocks.f_50075_);

    public static final HeavyBlockFamily OAK_PLANKS =
            registerFamily("oak_planks", Blocks.f_50705_);

    /**
     * BLACK_CONCRETE sits here, before the other concrete colors further down. It comes earlier in
     * FAMILIES and in the creative tab than its siblings.
     */
    public static final HeavyBlockFamily BLACK_CONCRETE =
            registerFamily("black_concrete", Blocks.f_50505_);

    public static final HeavyBlockFamily GRANITE =
            registerFamily("granite", Blocks.f_50122_);

    public static final HeavyBlockFamily POLISHED_GRANITE =
            registerFamily("polished_granite", Blocks.f_50175_);

    public static final HeavyBlockFamily DIORITE =
            registerFamily("diorite", Blocks.f_50228_);

    public static final HeavyBlockFamily POLISHED_DIORITE =
            registerFamily("polished_diorite", Blocks.f_50281_);

    public static final HeavyBlockFamily ANDESITE =
            registerFamily("andesite", Blocks.f_50334_);

    public static final HeavyBlockFamily POLISHED_ANDESITE =
            registerFamily("polished_andesite", Blocks.f_50387_);

    public static final HeavyBlockFamily STONE_BRICKS =
            registerFamily("stone_bricks", Blocks.f_50222_);

    public static final HeavyBlockFamily MOSSY_STONE_BRICKS =
            registerFamily("mossy_stone_bricks", Blocks.f_50223_);

    public static final HeavyBlockFamily MOSSY_COBBLESTONE =
            registerFamily("mossy_cobblestone", Blocks.f_50079_);

    public static final HeavyBlockFamily SMOOTH_STONE =
            registerFamily("smooth_stone", Blocks.f_50470_);

    public static final HeavyBlockFamily COBBLED_DEEPSLATE =
            registerFamily("cobbled_deepslate", Blocks.f_152551_);

    public static final HeavyBlockFamily POLISHED_DEEPSLATE =
            registerFamily("polished_deepslate", Blocks.f_152555_);

    public static final HeavyBlockFamily DEEPSLATE_TILES =
            registerFamily("deepslate_tiles", Blocks.f_152559_);

    public static final HeavyBlockFamily TUFF =
            registerFamily("tuff", Blocks.f_152496_);

    public static final HeavyBlockFamily CALCITE =
            registerFamily("calcite", Blocks.f_152497_);

    /**
     * A family name may be any string that makes valid registry paths once "heavy_" and
     * "reinforced_" are prefixed; nothing here checks that.
     */
    public static final HeavyBlockFamily MUD_BRICKS =
            registerFamily("mud_bricks", Blocks.f_220844_);

    public static final HeavyBlockFamily SANDSTONE =
            registerFamily("sandstone", Blocks.f_50062_);

    public static final HeavyBlockFamily SMOOTH_SANDSTONE =
            registerFamily("smooth_sandstone", Blocks.f_50471_);

    public static final HeavyBlockFamily RED_SANDSTONE =
            registerFamily("red_sandstone", Blocks.f_50394_);

    public static final HeavyBlockFamily SMOOTH_RED_SANDSTONE =
            registerFamily("smooth_red_sandstone", Blocks.f_50473_);

    public static final HeavyBlockFamily NETHER_BRICKS =
            registerFamily("nether_bricks", Blocks.f_50197_);

    public static final HeavyBlockFamily RED_NETHER_BRICKS =
            registerFamily("red_nether_bricks", Blocks.f_50452_);

    public static final HeavyBlockFamily BLACKSTONE =
            registerFamily("blackstone", Blocks.f_50730_);

    public static final HeavyBlockFamily POLISHED_BLACKSTONE =
            registerFamily("polished_blackstone", Blocks.f_50734_);

    public static final HeavyBlockFamily POLISHED_BLACKSTONE_BRICKS =
            registerFamily("polished_blackstone_bricks", Blocks.f_50735_);

    public static final HeavyBlockFamily BASALT =
            registerFamily("basalt", Blocks.f_50137_);

    public static final HeavyBlockFamily END_STONE_BRICKS =
            registerFamily("end_stone_bricks", Blocks.f_50443_);

    public static final HeavyBlockFamily END_STONE =
            registerFamily("end_stone", Blocks.f_50259_);

    public static final HeavyBlockFamily PURPUR_BLOCK =
            registerFamily("purpur_block", Blocks.f_50492_);

    public static final HeavyBlockFamily PRISMARINE =
            registerFamily("prismarine", Blocks.f_50377_);

    public static final HeavyBlockFamily PRISMARINE_BRICKS =
            registerFamily("prismarine_bricks", Blocks.f_50378_);

    public static final HeavyBlockFamily DARK_PRISMARINE =
            registerFamily("dark_prismarine", Blocks.f_50379_);

    public static final HeavyBlockFamily GOLD_BLOCK =
            registerFamily("gold_block", Blocks.f_50074_);

    public static final HeavyBlockFamily DIAMOND_BLOCK =
            registerFamily("diamond_block", Blocks.f_50090_);

    /**
     * Netherite, gold and diamond families get exactly the same heavyProperties values as dirt or
     * cobblestone, because the chain is the same for every plain family.
     */
    public static final HeavyBlockFamily NETHERITE_BLOCK =
            registerFamily("netherite_block", Blocks.f_50721_);

    public static final HeavyBlockFamily COPPER_BLOCK =
            registerFamily("copper_block", Blocks.f_152504_);

    public static final HeavyBlockFamily SPRUCE_PLANKS =
            registerFamily("spruce_planks", Blocks.f_50741_);

    public static final HeavyBlockFamily BIRCH_PLANKS =
            registerFamily("birch_planks", Blocks.f_50742_);

    public static final HeavyBlockFamily JUNGLE_PLANKS =
            registerFamily("jungle_planks", Blocks.f_50743_);

    public static final HeavyBlockFamily ACACIA_PLANKS =
            registerFamily("acacia_planks", Blocks.f_50744_);

    public static final HeavyBlockFamily DARK_OAK_PLANKS =
            registerFamily("dark_oak_planks", Blocks.f_50745_);

    public static final HeavyBlockFamily MANGROVE_PLANKS =
            registerFamily("mangrove_planks", Blocks.f_220865_);

    public static final HeavyBlockFamily CHERRY_PLANKS =
            registerFamily("cherry_planks", Blocks.f_271304_);

    public static final HeavyBlockFamily BAMBOO_PLANKS =
            registerFamily("bamboo_planks", Blocks.f_244477_);

    public static final HeavyBlockFamily CRIMSON_PLANKS =
            registerFamily("crimson_planks", Blocks.f_50655_);

    public static final HeavyBlockFamily WARPED_PLANKS =
            registerFamily("warped_planks", Blocks.f_50656_);

    /**
     * Remaining concrete colors, registered in sequence after the wood planks. Each color string
     * is paired with its Blocks constant by hand.
     */
    public static final HeavyBlockFamily WHITE_CONCRETE =
            registerFamily("white_concrete", Blocks.f_50542_);

    public static final HeavyBlockFamily ORANGE_CONCRETE =
            registerFamily("orange_concrete", Blocks.f_50543_);

    public static final HeavyBlockFamily MAGENTA_CONCRETE =
            registerFamily("magenta_concrete", Blocks.f_50544_);

    public static final HeavyBlockFamily LIGHT_BLUE_CONCRETE =
            registerFamily("light_blue_concrete", Blocks.f_50545_);

    public static final HeavyBlockFamily YELLOW_CONCRETE =
            registerFamily("yellow_concrete", Blocks.f_50494_);

    public static final HeavyBlockFamily LIME_CONCRETE =
            registerFamily("lime_concrete", Blocks.f_50495_);

    public static final HeavyBlockFamily PINK_CONCRETE =
            registerFamily("pink_concrete", Blocks.f_50496_);

    public static final HeavyBlockFamily GRAY_CONCRETE =
            registerFamily("gray_concrete", Blocks.f_50497_);

    public static final HeavyBlockFamily LIGHT_GRAY_CONCRETE =
            registerFamily("light_gray_concrete", Blocks.f_50498_);

    public static final HeavyBlockFamily CYAN_CONCRETE =
            registerFamily("cyan_concrete", Blocks.f_50499_);

    public static final HeavyBlockFamily PURPLE_CONCRETE =
            registerFamily("purple_concrete", Blocks.f_50500_);

    public static final HeavyBlockFamily BLUE_CONCRETE =
            registerFamily("blue_concrete", Blocks.f_50501_);

    public static final HeavyBlockFamily BROWN_CONCRETE =
            registerFamily("brown_concrete", Blocks.f_50502_);

    public static final HeavyBlockFamily GREEN_CONCRETE =
            registerFamily("green_concrete", Blocks.f_50503_);

    public static final HeavyBlockFamily RED_CONCRETE =
            registerFamily("red_concrete", Blocks.f_50504_);

    /**
     * Undyed terracotta first, then the dyed ones. Because names differ only in the prefix,
     * "heavy_white_terracotta_slab" and "heavy_white_concrete_slab" stay distinct registry
     * entries.
     */
    public static final HeavyBlockFamily TERRACOTTA =
            registerFamily("terracotta", Blocks.f_50352_);

    public static final HeavyBlockFamily WHITE_TERRACOTTA =
            registerFamily("white_terracotta", Blocks.f_50287_);

    public static final HeavyBlockFamily ORANGE_TERRACOTTA =
            registerFamily("orange_terracotta", Blocks.f_50288_);

    public static final HeavyBlockFamily MAGENTA_TERRACOTTA =
            registerFamily("magenta_terracotta", Blocks.f_50289_);

    public static final HeavyBlockFamily LIGHT_BLUE_TERRACOTTA =
            registerFamily("light_blue_terracotta", Blocks.f_50290_);

    public static final HeavyBlockFamily YELLOW_TERRACOTTA =
            registerFamily("yellow_terracotta", Blocks.f_50291_);

    public static final HeavyBlockFamily LIME_TERRACOTTA =
            registerFamily("lime_terracotta", Blocks.f_50292_);

    public static final HeavyBlockFamily PINK_TERRACOTTA =
            registerFamily("pink_terracotta", Blocks.f_50293_);

    public static final HeavyBlockFamily GRAY_TERRACOTTA =
            registerFamily("gray_terracotta", Blocks.f_50294_);

    public static final HeavyBlockFamily LIGHT_GRAY_TERRACOTTA =
            registerFamily("light_gray_terracotta", Blocks.f_50295_);

    public static final HeavyBlockFamily CYAN_TERRACOTTA =
            registerFamily("cyan_terracotta", Blocks.f_50296_);

    public static final HeavyBlockFamily PURPLE_TERRACOTTA =
            registerFamily("purple_terracotta", Blocks.f_50297_);

    public static final HeavyBlockFamily BLUE_TERRACOTTA =
            registerFamily("blue_terracotta", Blocks.f_50298_);

    public static final HeavyBlockFamily BROWN_TERRACOTTA =
            registerFamily("brown_terracotta", Blocks.f_50299_);

    public static final HeavyBlockFamily GREEN_TERRACOTTA =
            registerFamily("green_terracotta", Blocks.f_50300_);

    public static final HeavyBlockFamily RED_TERRACOTTA =
            registerFamily("red_terracotta", Blocks.f_50301_);

    public static final HeavyBlockFamily BLACK_TERRACOTTA =
            registerFamily("black_terracotta", Blocks.f_50302_);

    /**
     * Glazed terracotta families. Their names contain "glazed", so their sixteen registry names do
     * not clash with the plain terracotta family of the same color.
     */
    public static final HeavyBlockFamily WHITE_GLAZED_TERRACOTTA =
            registerFamily("white_glazed_terracotta", Blocks.f_50526_);

    public static final HeavyBlockFamily ORANGE_GLAZED_TERRACOTTA =
            registerFamily("orange_glazed_terracotta", Blocks.f_50527_);

    public static final HeavyBlockFamily MAGENTA_GLAZED_TERRACOTTA =
            registerFamily("magenta_glazed_terracotta", Blocks.f_50528_);

    public static final HeavyBlockFamily LIGHT_BLUE_GLAZED_TERRACOTTA =
            registerFamily("light_blue_glazed_terracotta", Blocks.f_50529_);

    public static final HeavyBlockFamily YELLOW_GLAZED_TERRACOTTA =
            registerFamily("yellow_glazed_terracotta", Blocks.f_50530_);

    public static final HeavyBlockFamily LIME_GLAZED_TERRACOTTA =
            registerFamily("lime_glazed_terracotta", Blocks.f_50531_);

    public static final HeavyBlockFamily PINK_GLAZED_TERRACOTTA =
            registerFamily("pink_glazed_terracotta", Blocks.f_50532_);

    public static final HeavyBlockFamily GRAY_GLAZED_TERRACOTTA =
            registerFamily("gray_glazed_terracotta", Blocks.f_50533_);

    public static final HeavyBlockFamily LIGHT_GRAY_GLAZED_TERRACOTTA =
            registerFamily("light_gray_glazed_terracotta", Blocks.f_50534_);

    public static final HeavyBlockFamily CYAN_GLAZED_TERRACOTTA =
            registerFamily("cyan_glazed_terracotta", Blocks.f_50535_);

    public static final HeavyBlockFamily PURPLE_GLAZED_TERRACOTTA =
            registerFamily("purple_glazed_terracotta", Blocks.f_50536_);

    public static final HeavyBlockFamily BLUE_GLAZED_TERRACOTTA =
            registerFamily("blue_glazed_terracotta", Blocks.f_50537_);

    public static final HeavyBlockFamily BROWN_GLAZED_TERRACOTTA =
            registerFamily("brown_glazed_terracotta", Blocks.f_50538_);

    public static final HeavyBlockFamily GREEN_GLAZED_TERRACOTTA =
            registerFamily("green_glazed_terracotta", Blocks.f_50539_);

    public static final HeavyBlockFamily RED_GLAZED_TERRACOTTA =
            registerFamily("red_glazed_terracotta", Blocks.f_50540_);

    public static final HeavyBlockFamily BLACK_GLAZED_TERRACOTTA =
            registerFamily("black_glazed_terracotta", Blocks.f_50541_);

    /**
     * Wool families get the same property chain as stone ones, so a heavy wool wall has the same
     * 250.0F, 3600000.0F values as a heavy obsidian wall.
     */
    public static final HeavyBlockFamily WHITE_WOOL =
            registerFamily("white_wool", Blocks.f_50041_);

    public static final HeavyBlockFamily ORANGE_WOOL =
            registerFamily("orange_wool", Blocks.f_50042_);

    public static final HeavyBlockFamily MAGENTA_WOOL =
            registerFamily("magenta_wool", Blocks.f_50096_);

    public static final HeavyBlockFamily LIGHT_BLUE_WOOL =
            registerFamily("light_blue_wool", Blocks.f_50097_);

    public static final HeavyBlockFamily YELLOW_WOOL =
            registerFamily("yellow_wool", Blocks.f_50098_);

    public static final HeavyBlockFamily LIME_WOOL =
            registerFamily("lime_wool", Blocks.f_50099_);

    public static final HeavyBlockFamily PINK_WOOL =
            registerFamily("pink_wool", Blocks.f_50100_);

    public static final HeavyBlockFamily GRAY_WOOL =
            registerFamily("gray_wool", Blocks.f_50101_);

    public static final HeavyBlockFamily LIGHT_GRAY_WOOL =
            registerFamily("light_gray_wool", Blocks.f_50102_);

    public static final HeavyBlockFamily CYAN_WOOL =
            registerFamily("cyan_wool", Blocks.f_50103_);

    public static final HeavyBlockFamily PURPLE_WOOL =
            registerFamily("purple_wool", Blocks.f_50104_);

    public static final HeavyBlockFamily BLUE_WOOL =
            registerFamily("blue_wool", Blocks.f_50105_);

    public static final HeavyBlockFamily BROWN_WOOL =
            registerFamily("brown_wool", Blocks.f_50106_);

    public static final HeavyBlockFamily GREEN_WOOL =
            registerFamily("green_wool", Blocks.f_50107_);

    public static final HeavyBlockFamily RED_WOOL =
            registerFamily("red_wool", Blocks.f_50108_);

    public static final HeavyBlockFamily BLACK_WOOL =
            registerFamily("black_wool", Blocks.f_50109_);

    public static final HeavyBlockFamily CRACKED_STONE_BRICKS =
            registerFamily("cracked_stone_bricks", Blocks.f_50224_);

    public static final HeavyBlockFamily CHISELED_STONE_BRICKS =
            registerFamily("chiseled_stone_bricks", Blocks.f_50225_);

    public static final HeavyBlockFamily CRACKED_DEEPSLATE_BRICKS =
            registerFamily("cracked_deepslate_bricks", Blocks.f_152594_);

    public static final HeavyBlockFamily CHISELED_DEEPSLATE =
            registerFamily("chiseled_deepslate", Blocks.f_152593_);

    public static final HeavyBlockFamily CRACKED_DEEPSLATE_TILES =
            registerFamily("cracked_deepslate_tiles", Blocks.f_152595_);

    public static final HeavyBlockFamily SMOOTH_BASALT =
            registerFamily("smooth_basalt", Blocks.f_152597_);

    public static final HeavyBlockFamily DRIPSTONE_BLOCK =
            registerFamily("dripstone_block", Blocks.f_152537_);

    public static final HeavyBlockFamily PACKED_MUD =
            registerFamily("packed_mud", Blocks.f_220843_);

    public static final HeavyBlockFamily NETHERRACK =
            registerFamily("netherrack", Blocks.f_50134_);

    public static final HeavyBlockFamily SOUL_SAND =
            registerFamily("soul_sand", Blocks.f_50135_);

    public static final HeavyBlockFamily SOUL_SOIL =
            registerFamily("soul_soil", Blocks.f_50136_);

    public static final HeavyBlockFamily GILDED_BLACKSTONE =
            registerFamily("gilded_blackstone", Blocks.f_50706_);

    public static final HeavyBlockFamily CRACKED_POLISHED_BLACKSTONE_BRICKS =
            registerFamily("cracked_polished_blackstone_bricks", Blocks.f_50736_);

    public static final HeavyBlockFamily CHISELED_POLISHED_BLACKSTONE =
            registerFamily("chiseled_polished_blackstone", Blocks.f_50737_);

    public static final HeavyBlockFamily ANCIENT_DEBRIS =
            registerFamily("ancient_debris", Blocks.f_50722_);

    public static final HeavyBlockFamily QUARTZ_BLOCK =
            registerFamily("quartz_block", Blocks.f_50333_);

    public static final HeavyBlockFamily SMOOTH_QUARTZ =
            registerFamily("smooth_quartz", Blocks.f_50472_);

    public static final HeavyBlockFamily QUARTZ_BRICKS =
            registerFamily("quartz_bricks", Blocks.f_50714_);

    public static final HeavyBlockFamily QUARTZ_PILLAR =
            registerFamily("quartz_pillar", Blocks.f_50283_);

    public static final HeavyBlockFamily CHISELED_QUARTZ_BLOCK =
            registerFamily("chiseled_quartz_block", Blocks.f_50282_);

    public static final HeavyBlockFamily BONE_BLOCK =
            registerFamily("bone_block", Blocks.f_50453_);

    /**
     * Ore families are ordinary non-luminous families, handled exactly like the stone ones.
     */
    public static final HeavyBlockFamily COAL_ORE =
            registerFamily("coal_ore", Blocks.f_49997_);

    public static final HeavyBlockFamily IRON_ORE =
            registerFamily("iron_ore", Blocks.f_49996_);

    public static final HeavyBlockFamily COPPER_ORE =
            registerFamily("copper_ore", Blocks.f_152505_);

    public static final HeavyBlockFamily GOLD_ORE =
            registerFamily("gold_ore", Blocks.f_49995_);

    public static final HeavyBlockFamily REDSTONE_ORE =
            registerFamily("redstone_ore", Blocks.f_50173_);

    public static final HeavyBlockFamily EMERALD_ORE =
            registerFamily("emerald_ore", Blocks.f_50264_);

    public static final HeavyBlockFamily LAPIS_ORE =
            registerFamily("lapis_ore", Blocks.f_50059_);

    public static final HeavyBlockFamily DIAMOND_ORE =
            registerFamily("diamond_ore", Blocks.f_50089_);

    public static final HeavyBlockFamily DEEPSLATE_COAL_ORE =
            registerFamily("deepslate_coal_ore", Blocks.f_152469_);

    public static final HeavyBlockFamily DEEPSLATE_IRON_ORE =
            registerFamily("deepslate_iron_ore", Blocks.f_152468_);

    public static final HeavyBlockFamily DEEPSLATE_COPPER_ORE =
            registerFamily("deepslate_copper_ore", Blocks.f_152506_);

    public static final HeavyBlockFamily DEEPSLATE_GOLD_ORE =
            registerFamily("deepslate_gold_ore", Blocks.f_152467_);

    public static final HeavyBlockFamily DEEPSLATE_REDSTONE_ORE =
            registerFamily("deepslate_redstone_ore", Blocks.f_152473_);

    public static final HeavyBlockFamily DEEPSLATE_EMERALD_ORE =
            registerFamily("deepslate_emerald_ore", Blocks.f_152479_);

    public static final HeavyBlockFamily DEEPSLATE_LAPIS_ORE =
            registerFamily("deepslate_lapis_ore", Blocks.f_152472_);

    public static final HeavyBlockFamily DEEPSLATE_DIAMOND_ORE =
            registerFamily("deepslate_diamond_ore", Blocks.f_152474_);

    public static final HeavyBlockFamily RAW_IRON_BLOCK =
            registerFamily("raw_iron_block", Blocks.f_152598_);

    public static final HeavyBlockFamily RAW_COPPER_BLOCK =
            registerFamily("raw_copper_block", Blocks.f_152599_);

    public static final HeavyBlockFamily RAW_GOLD_BLOCK =
            registerFamily("raw_gold_block", Blocks.f_152600_);

    public static final HeavyBlockFamily COAL_BLOCK =
            registerFamily("coal_block", Blocks.f_50353_);

    public static final HeavyBlockFamily LAPIS_BLOCK =
            registerFamily("lapis_block", Blocks.f_50060_);

    public static final HeavyBlockFamily EMERALD_BLOCK =
            registerFamily("emerald_block", Blocks.f_50268_);

    public static final HeavyBlockFamily REDSTONE_BLOCK =
            registerFamily("redstone_block", Blocks.f_50330_);

    public static final HeavyBlockFamily AMETHYST_BLOCK =
            registerFamily("amethyst_block", Blocks.f_152490_);

    /**
     * The copper families below each get their own complete set of sixteen registry entries.
     */
    public static final HeavyBlockFamily EXPOSED_COPPER =
            registerFamily("exposed_copper", Blocks.f_152503_);

    public static final HeavyBlockFamily WEATHERED_COPPER =
            registerFamily("weathered_copper", Blocks.f_152502_);

    public static final HeavyBlockFamily OXIDIZED_COPPER =
            registerFamily("oxidized_copper", Blocks.f_152501_);

    public static final HeavyBlockFamily CUT_COPPER =
            registerFamily("cut_copper", Blocks.f_152510_);

    public static final HeavyBlockFamily EXPOSED_CUT_COPPER =
            registerFamily("exposed_cut_copper", Blocks.f_152509_);

    public static final HeavyBlockFamily WEATHERED_CUT_COPPER =
            registerFamily("weathered_cut_copper", Blocks.f_152508_);

    public static final HeavyBlockFamily OXIDIZED_CUT_COPPER =
            registerFamily("oxidized_cut_copper", Blocks.f_152507_);

    /**
     * Concrete powder families. "heavy_white_concrete_powder_slab" and "heavy_white_concrete_slab"
     * differ, so these do not collide with the concrete families.
     */
    public static final HeavyBlockFamily WHITE_CONCRETE_POWDER =
            registerFamily("white_concrete_powder", Blocks.f_50506_);

    public static final HeavyBlockFamily ORANGE_CONCRETE_POWDER =
            registerFamily("orange_concrete_powder", Blocks.f_50507_);

    public static final HeavyBlockFamily MAGENTA_CONCRETE_POWDER =
            registerFamily("magenta_concrete_powder", Blocks.f_50508_);

    public static final HeavyBlockFamily LIGHT_BLUE_CONCRETE_POWDER =
            registerFamily("light_blue_concrete_powder", Blocks.f_50509_);

    public static final HeavyBlockFamily YELLOW_CONCRETE_POWDER =
            registerFamily("yellow_concrete_powder", Blocks.f_50510_);

    public static final HeavyBlockFamily LIME_CONCRETE_POWDER =
            registerFamily("lime_concrete_powder", Blocks.f_50511_);

    public static final HeavyBlockFamily PINK_CONCRETE_POWDER =
            registerFamily("pink_concrete_powder", Blocks.f_50512_);

    public static final HeavyBlockFamily GRAY_CONCRETE_POWDER =
            registerFamily("gray_concrete_powder", Blocks.f_50513_);

    public static final HeavyBlockFamily LIGHT_GRAY_CONCRETE_POWDER =
            registerFamily("light_gray_concrete_powder", Blocks.f_50514_);

    public static final HeavyBlockFamily CYAN_CONCRETE_POWDER =
            registerFamily("cyan_concrete_powder", Blocks.f_50515_);

    public static final HeavyBlockFamily PURPLE_CONCRETE_POWDER =
            registerFamily("purple_concrete_powder", Blocks.f_50516_);

    public static final HeavyBlockFamily BLUE_CONCRETE_POWDER =
            registerFamily("blue_concrete_powder", Blocks.f_50517_);

    public static final HeavyBlockFamily BROWN_CONCRETE_POWDER =
            registerFamily("brown_concrete_powder", Blocks.f_50518_);

    public static final HeavyBlockFamily GREEN_CONCRETE_POWDER =
            registerFamily("green_concrete_powder", Blocks.f_50519_);

    public static final HeavyBlockFamily RED_CONCRETE_POWDER =
            registerFamily("red_concrete_powder", Blocks.f_50573_);

    public static final HeavyBlockFamily BLACK_CONCRETE_POWDER =
            registerFamily("black_concrete_powder", Blocks.f_50574_);

    /**
     * Ice families get the same property chain as every other plain family.
     */
    public static final HeavyBlockFamily ICE =
            registerFamily("ice", Blocks.f_50126_);

    public static final HeavyBlockFamily PACKED_ICE =
            registerFamily("packed_ice", Blocks.f_50354_);

    public static final HeavyBlockFamily BLUE_ICE =
            registerFamily("blue_ice", Blocks.f_50568_);

    public static final HeavyBlockFamily SNOW_BLOCK =
            registerFamily("snow_block", Blocks.f_50127_);

    /**
     * The first luminous family. Its four opaque blocks report 15 for every state, its items show
     * the yellow light line, and it is appended to both FAMILIES and LUMINOUS_FAMILIES. Its four
     * glass variants report no light and show the transparent tooltip.
     */
    public static final HeavyBlockFamily GLOWSTONE =
            registerLuminousFamily("glowstone", Blocks.f_50141_, 15);

    public static final HeavyBlockFamily SEA_LANTERN =
            registerLuminousFamily("sea_lantern", Blocks.f_50386_, 15);

    public static final HeavyBlockFamily SHROOMLIGHT =
            registerLuminousFamily("shroomlight", Blocks.f_50701_, 15);

    /**
     * The only luminous family with a level other than 15; its m_60953_ lambda returns 3 for every
     * state.
     */
    public static final HeavyBlockFamily MAGMA_BLOCK =
            registerLuminousFamily("magma_block", Blocks.f_50450_, 3);

    public static final HeavyBlockFamily OCHRE_FROGLIGHT =
            registerLuminousFamily("ochre_froglight", Blocks.f_220859_, 15);

    public static final HeavyBlockFamily VERDANT_FROGLIGHT =
            registerLuminousFamily("verdant_froglight", Blocks.f_220860_, 15);

    public static final HeavyBlockFamily PEARLESCENT_FROGLIGHT =
            registerLuminousFamily("pearlescent_froglight", Blocks.f_220861_, 15);

    /**
     * Standalone glass, registered directly on BLOCKS rather than through registerFamily, so it
     * appears in no family list. Its name "reinforced_glass" has no material between prefix and
     * suffix, unlike the family glass names, which always insert one.
     */
    public static final RegistryObject<Block> REINFORCED_GLASS =
            BLOCKS.register(
                    "reinforced_glass",
                    () -> new HeavyGlassBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                                    .m_60913_(250.0F, 3600000.0F)
                                    .m_60999_()
                                    .m_60955_()
                                    .m_60918_(SoundType.f_56744_)
                    )
            );

    /**
     * Item for the standalone glass, with the single aqua glass line rather than the two-line
     * family glass tooltip.
     */
    public static final RegistryObject<Item> REINFORCED_GLASS_ITEM =
            ITEMS.register(
                    "reinforced_glass",
                    () -> createGlassItem(REINFORCED_GLASS)
            );

    /**
     * Tinted block built from Blocks.f_152498_; its chain contains no m_60918_ call, unlike
     * REINFORCED_GLASS.
     */
    public static final RegistryObject<Block> REINFORCED_TINTED_GLASS =
            BLOCKS.register(
                    "reinforced_tinted_glass",
                    () -> new HeavyTintedGlassBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_152498_)
                                    .m_60913_(250.0F, 3600000.0F)
                                    .m_60999_()
                                    .m_60955_()
                    )
            );

    /**
     * Same factory as the plain glass item, so both show identical tooltips.
     */
    public static final RegistryObject<Item> REINFORCED_TINTED_GLASS_ITEM =
            ITEMS.register(
                    "reinforced_tinted_glass",
                    () -> createGlassItem(REINFORCED_TINTED_GLASS)
            );

    /**
     * Same calls as REINFORCED_GLASS but starting from Blocks.f_50185_, the constant the family
     * panes also copy.
     */
    public static final RegistryObject<Block> REINFORCED_GLASS_PANE =
            BLOCKS.register(
                    "reinforced_glass_pane",
                    () -> new HeavyGlassPaneBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50185_)
                                    .m_60913_(250.0F, 3600000.0F)
                                    .m_60999_()
                                    .m_60918_(SoundType.f_56744_)
                                    .m_60955_()
                    )
            );

    public static final RegistryObject<Item> REINFORCED_GLASS_PANE_ITEM =
            ITEMS.register(
                    "reinforced_glass_pane",
                    () -> createGlassItem(REINFORCED_GLASS_PANE)
            );

    /**
     * The tinted pane also starts from Blocks.f_50185_ and, like the tinted block, has no m_60918_
     * call.
     */
    public static final RegistryObject<Block> REINFORCED_TINTED_GLASS_PANE =
            BLOCKS.register(
                    "reinforced_tinted_glass_pane",
                    () -> new HeavyTintedGlassPaneBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50185_)
                                    .m_60913_(250.0F, 3600000.0F)
                                    .m_60999_()
                                    .m_60955_()
                    )
            );

    public static final RegistryObject<Item> REINFORCED_TINTED_GLASS_PANE_ITEM =
            ITEMS.register(
                    "reinforced_tinted_glass_pane",
                    () -> createGlassItem(REINFORCED_TINTED_GLASS_PANE)
            );

    /**
     * Color name to stained glass family. It is declared before the first registerStainedGlass
     * call, because that call writes into it during static initialization. LinkedHashMap keeps the
     * color order of the fields below.
     */
    public static final Map<String, StainedGlassFamily> STAINED_GLASS_FAMILIES =
            new LinkedHashMap<>();

    /**
     * Queues one reinforced stained glass block and one pane, each with a same-named item, and
     * wraps all four RegistryObjects plus the inputs in a StainedGlassFamily. The block copies
     * baseGlass and the pane copies basePane through m_60926_. Both add the 250.0F, 3600000.0F
     * pair and receive dyeColor as their first constructor argument.
     */
    private static StainedGlassFamily registerStainedGlass(
            String colorName,
            DyeColor dyeColor,
            Block baseGlass,
            Block basePane
    ) {
        // With colorName "light_blue", these give reinforced_light_blue_stained_glass and
        // reinforced_light_blue_stained_glass_pane.
        String blockName = "reinforced_" + colorName + "_stained_glass";
        String paneName = "reinforced_" + colorName + "_stained_glass_pane";

        // dyeColor and baseGlass are captured by the supplier, so the block is built from them
        // only at registration time.
        RegistryObject<Block> block = BLOCKS.register(
                blockName,
                () -> new HeavyStainedGlassBlock(
                        dyeColor,
                        BlockBehaviour.Properties.m_60926_(baseGlass)
                                .m_60913_(250.0F, 3600000.0F)
                                .m_60999_()
                                .m_60955_()
                                .m_60918_(SoundType.f_56744_)
                )
        );

        // Unlike registerFamily, the item RegistryObjects are kept here and stored in the family.
        RegistryObject<Item> blockItem = ITEMS.register(
                blockName,
                () -> createGlassItem(block)
        );

        // The pane uses basePane, so the caller has to supply a matching pane constant for each
        // color.
        RegistryObject<Block> pane = BLOCKS.register(
                paneName,
                () -> new HeavyStainedGlassPaneBlock(
                        dyeColor,
                        BlockBehaviour.Properties.m_60926_(basePane)
                                .m_60913_(250.0F, 3600000.0F)
                                .m_60999_()
                                .m_60955_()
                                .m_60918_(SoundType.f_56744_)
                )
        );

        // Pane item with the same aqua glass tooltip as the block item.
        RegistryObject<Item> paneItem = ITEMS.register(
                paneName,
                () -> createGlassItem(pane)
        );

        // Created after all four queue calls, so the family always refers to both blocks and both
        // items.
        StainedGlassFamily family = new StainedGlassFamily(
                colorName,
                dyeColor,
                baseGlass,
                basePane,
                block,
                blockItem,
                pane,
                paneItem
        );

        // Keyed by colorName. A repeated color would replace the map entry, but the repeated
        // registry names would be rejected by DeferredRegister before that point.
        STAINED_GLASS_FAMILIES.put(colorName, family);

        // Also kept in a public field, so each color is reachable either by field or through the
        // map.
        return family;
    }

    /**
     * Each stained color pairs a DyeColor with a glass and pane constant chosen by hand; nothing
     * cross-checks the three.
     */
    public static final StainedGlassFamily WHITE_STAINED_GLASS =
            registerStainedGlass(
                    "white",
                    DyeColor.WHITE,
                    Blocks.f_50147_,
                    Blocks.f_50303_
            );

    public static final StainedGlassFamily ORANGE_STAINED_GLASS =
            registerStainedGlass(
                    "orange",
                    DyeColor.ORANGE,
                    Blocks.f_50148_,
                    Blocks.f_50304_
            );

    public static final StainedGlassFamily MAGENTA_STAINED_GLASS =
            registerStainedGlass(
                    "magenta",
                    DyeColor.MAGENTA,
                    Blocks.f_50202_,
                    Blocks.f_50305_
            );

    public static final StainedGlassFamily LIGHT_BLUE_STAINED_GLASS =
            registerStainedGlass(
                    "light_blue",
                    DyeColor.LIGHT_BLUE,
                    Blocks.f_50203_,
                    Blocks.f_50306_
            );

    public static final StainedGlassFamily YELLOW_STAINED_GLASS =
            registerStainedGlass(
                    "yellow",
                    DyeColor.YELLOW,
                    Blocks.f_50204_,
                    Blocks.f_50307_
            );

    public static final StainedGlassFamily LIME_STAINED_GLASS =
            registerStainedGlass(
                    "lime",
                    DyeColor.LIME,
                    Blocks.f_50205_,
                    Blocks.f_50361_
            );

    public static final StainedGlassFamily PINK_STAINED_GLASS =
            registerStainedGlass(
                    "pink",
                    DyeColor.PINK,
                    Blocks.f_50206_,
                    Blocks.f_50362_
            );

    public static final StainedGlassFamily GRAY_STAINED_GLASS =
            registerStainedGlass(
                    "gray",
                    DyeColor.GRAY,
                    Blocks.f_50207_,
                    Blocks.f_50363_
            );

    public static final StainedGlassFamily LIGHT_GRAY_STAINED_GLASS =
            registerStainedGlass(
                    "light_gray",
                    DyeColor.LIGHT_GRAY,
                    Blocks.f_50208_,
                    Blocks.f_50364_
            );

    public static final StainedGlassFamily CYAN_STAINED_GLASS =
            registerStainedGlass(
                    "cyan",
                    DyeColor.CYAN,
                    Blocks.f_50209_,
                    Blocks.f_50365_
            );

    public static final StainedGlassFamily PURPLE_STAINED_GLASS =
            registerStainedGlass(
                    "purple",
                    DyeColor.PURPLE,
                    Blocks.f_50210_,
                    Blocks.f_50366_
            );

    public static final StainedGlassFamily BLUE_STAINED_GLASS =
            registerStainedGlass(
                    "blue",
                    DyeColor.BLUE,
                    Blocks.f_50211_,
                    Blocks.f_50367_
            );

    public static final StainedGlassFamily BROWN_STAINED_GLASS =
            registerStainedGlass(
                    "brown",
                    DyeColor.BROWN,
                    Blocks.f_50212_,
                    Blocks.f_50368_
            );

    public static final StainedGlassFamily GREEN_STAINED_GLASS =
            registerStainedGlass(
                    "green",
                    DyeColor.GREEN,
                    Blocks.f_50213_,
                    Blocks.f_50369_
            );

    public static final StainedGlassFamily RED_STAINED_GLASS =
            registerStainedGlass(
                    "red",
                    DyeColor.RED,
                    Blocks.f_50214_,
                    Blocks.f_50370_
            );

    /**
     * The last stained glass entry. The wood families below are queued after all the glass, so
     * their items follow the glass items in ITEMS.
     */
    public static final StainedGlassFamily BLACK_STAINED_GLASS =
            registerStainedGlass(
                    "black",
                    DyeColor.BLACK,
                    Blocks.f_50215_,
                    Blocks.f_50371_
            );

    /**
     * Log families, registered after the stained glass. This places them after the glass in
     * FAMILIES and in the tab, away from the earlier plank families.
     */
    public static final HeavyBlockFamily OAK_LOG =
            registerFamily("oak_log", Blocks.f_49999_);

    public static final HeavyBlockFamily SPRUCE_LOG =
            registerFamily("spruce_log", Blocks.f_50000_);

    public static final HeavyBlockFamily BIRCH_LOG =
            registerFamily("birch_log", Blocks.f_50001_);

    public static final HeavyBlockFamily JUNGLE_LOG =
            registerFamily("jungle_log", Blocks.f_50002_);

    public static final HeavyBlockFamily ACACIA_LOG =
            registerFamily("acacia_log", Blocks.f_50003_);

    public static final HeavyBlockFamily DARK_OAK_LOG =
            registerFamily("dark_oak_log", Blocks.f_50004_);

    public static final HeavyBlockFamily MANGROVE_LOG =
            registerFamily("mangrove_log", Blocks.f_220832_);

    public static final HeavyBlockFamily CHERRY_LOG =
            registerFamily("cherry_log", Blocks.f_271170_);

    public static final HeavyBlockFamily CRIMSON_STEM =
            registerFamily("crimson_stem", Blocks.f_50695_);

    public static final HeavyBlockFamily WARPED_STEM =
            registerFamily("warped_stem", Blocks.f_50686_);

    /**
     * Stripped logs get their own families, with names such as heavy_stripped_oak_log that do not
     * overlap the plain log names.
     */
    public static final HeavyBlockFamily STRIPPED_OAK_LOG =
            registerFamily("stripped_oak_log", Blocks.f_50010_);

    public static final HeavyBlockFamily STRIPPED_SPRUCE_LOG =
            registerFamily("stripped_spruce_log", Blocks.f_50005_);

    public static final HeavyBlockFamily STRIPPED_BIRCH_LOG =
            registerFamily("stripped_birch_log", Blocks.f_50006_);

    public static final HeavyBlockFamily STRIPPED_JUNGLE_LOG =
            registerFamily("stripped_jungle_log", Blocks.f_50007_);

    public static final HeavyBlockFamily STRIPPED_ACACIA_LOG =
            registerFamily("stripped_acacia_log", Blocks.f_50008_);

    public static final HeavyBlockFamily STRIPPED_DARK_OAK_LOG =
            registerFamily("stripped_dark_oak_log", Blocks.f_50009_);

    public static final HeavyBlockFamily STRIPPED_MANGROVE_LOG =
            registerFamily("stripped_mangrove_log", Blocks.f_220835_);

    public static final HeavyBlockFamily STRIPPED_CHERRY_LOG =
            registerFamily("stripped_cherry_log", Blocks.f_271326_);

    public static final HeavyBlockFamily STRIPPED_CRIMSON_STEM =
            registerFamily("stripped_crimson_stem", Blocks.f_50696_);

    public static final HeavyBlockFamily STRIPPED_WARPED_STEM =
            registerFamily("stripped_warped_stem", Blocks.f_50687_);

    /**
     * Wood and hyphae families follow the same naming, for example reinforced_oak_wood_glass_wall.
     */
    public static final HeavyBlockFamily OAK_WOOD =
            registerFamily("oak_wood", Blocks.f_50011_);

    public static final HeavyBlockFamily SPRUCE_WOOD =
            registerFamily("spruce_wood", Blocks.f_50012_);

    public static final HeavyBlockFamily BIRCH_WOOD =
            registerFamily("birch_wood", Blocks.f_50013_);

    public static final HeavyBlockFamily JUNGLE_WOOD =
            registerFamily("jungle_wood", Blocks.f_50014_);

    public static final HeavyBlockFamily ACACIA_WOOD =
            registerFamily("acacia_wood", Blocks.f_50015_);

    public static final HeavyBlockFamily DARK_OAK_WOOD =
            registerFamily("dark_oak_wood", Blocks.f_50043_);

    public static final HeavyBlockFamily MANGROVE_WOOD =
            registerFamily("mangrove_wood", Blocks.f_220836_);

    public static final HeavyBlockFamily CHERRY_WOOD =
            registerFamily("cherry_wood", Blocks.f_271348_);

    public static final HeavyBlockFamily CRIMSON_HYPHAE =
            registerFamily("crimson_hyphae", Blocks.f_50697_);

    public static final HeavyBlockFamily WARPED_HYPHAE =
            registerFamily("warped_hyphae", Blocks.f_50688_);

    /**
     * Mushroom, crop and utility-block families are ordinary non-luminous families like the stone
     * ones.
     */
    public static final HeavyBlockFamily MUSHROOM_STEM =
            registerFamily("mushroom_stem", Blocks.f_50182_);

    public static final HeavyBlockFamily BROWN_MUSHROOM_BLOCK =
            registerFamily("brown_mushroom_block", Blocks.f_50180_);

    public static final HeavyBlockFamily RED_MUSHROOM_BLOCK =
            registerFamily("red_mushroom_block", Blocks.f_50181_);

    public static final HeavyBlockFamily MELON =
            registerFamily("melon", Blocks.f_50186_);

    public static final HeavyBlockFamily HAY_BLOCK =
            registerFamily("hay_block", Blocks.f_50335_);

    public static final HeavyBlockFamily SPONGE =
            registerFamily("sponge", Blocks.f_50056_);

    public static final HeavyBlockFamily WET_SPONGE =
            registerFamily("wet_sponge", Blocks.f_50057_);

    public static final HeavyBlockFamily BOOKSHELF =
            registerFamily("bookshelf", Blocks.f_50078_);

    public static final HeavyBlockFamily CHISELED_BOOKSHELF =
            registerFamily("chiseled_bookshelf", Blocks.f_244299_);

    public static final HeavyBlockFamily TARGET =
            registerFamily("target", Blocks.f_50716_);

    /**
     * The last family field. The static block that follows runs right after it, so the decorative
     * blocks come after SCULK's sixteen entries.
     */
    public static final HeavyBlockFamily SCULK =
            registerFamily("sculk", Blocks.f_220855_);

    // Decorative apocalypse blocks, registered before the props below
    static {
        // The names are passed one at a time to registerApocalypseBlock, which queues the block
        // and item and fills both apocalypse maps in this order. A name listed here with no entry
        // in APOCALYPSE_TITLES_FR still registers, with an English title made by
        // formatRegistryName. The RegistryObjects returned are dropped, so the maps are how other
        // code reaches these blocks.
        List.of(
                "hospital_floor_tiles", "quarantine_tent", "zombie_nest_membrane", "biohazard_barrel",
                "boarded_window", "sandbag_barricade", "military_crate", "ambulance_wreck", "sewer_grate",
                "radioactive_sludge", "cracked_highway", "mall_floor", "supermarket_shelf", "freezer_frost_blood",
                "pharmacy_cabinet", "morgue_drawer", "body_bag", "bone_pile", "dried_blood_pool", "hazmat_fabric",
                "chainlink_fence", "corrugated_iron", "burnt_car_hood", "tire_rubber", "graffiti_brick",
                "subway_tiles", "railroad_ties", "generator_panel", "broken_solar", "oil_spill", "chemical_drum",
                "toxic_green_barrel", "bloody_gauze", "hospital_curtain", "petri_mold", "virus_culture_gel",
                "incubator_glass", "server_rack", "broken_crt", "newspaper_pile", "cardboard_shelter",
                "razor_wire", "gasmask_filter", "school_chalkboard", "riot_shield", "helipad_concrete",
                "spike_trap", "basement_mold", "gravestone_granite", "infected_bark"
        ).forEach(Heavy_bunker::registerApocalypseBlock);
    }

    /**
     * A model-based prop registered directly, outside any family, with m_60913_(4.5F, 28.0F) and
     * m_60955_.
     */
    public static final RegistryObject<Block> POST_APOCALYPTIC_BARREL =
            BLOCKS.register(
                    "post_apocalyptic_barrel",
                    () -> new ModelPropBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(4.5F, 28.0F)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60955_()
                    )
            );

    /**
     * Named French item: the literal title overrides m_7626_, the first line is dark green and the
     * second gray.
     */
    public static final RegistryObject<Item> POST_APOCALYPTIC_BARREL_ITEM =
            ITEMS.register(
                    "post_apocalyptic_barrel",
                    () -> createNamedSiegeBlockItem(
                            POST_APOCALYPTIC_BARREL,
                            "Baril post-apocalyptique",
                            "Baril HD optimisé pour Minecraft.",
                            "Modèle non occlusif : le dessus du bloc support reste visible.",
                            ChatFormatting.DARK_GREEN
                    )
            );

    /**
     * Uses HorizontalModelPropBlock, while the barrel uses ModelPropBlock.
     */
    public static final RegistryObject<Block> POST_APOCALYPTIC_ROAD_BORDER =
            BLOCKS.register(
                    "post_apocalyptic_road_border",
                    () -> new HorizontalModelPropBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(5.0F, 35.0F)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60955_()
                    )
            );

    /**
     * French title with a gray first line, so both tooltip lines share the gray color.
     */
    public static final RegistryObject<Item> POST_APOCALYPTIC_ROAD_BORDER_ITEM =
            ITEMS.register(
                    "post_apocalyptic_road_border",
                    () -> createNamedSiegeBlockItem(
                            POST_APOCALYPTIC_ROAD_BORDER,
                            "Bordure routière post-apocalyptique",
                            "Décoration orientable pour routes et barrages.",
                            "Se pose comme un bloc décoratif unique.",
                            ChatFormatting.GRAY
                    )
            );

    /**
     * The four ruined cars share one property chain, m_60913_(7.0F, 55.0F), and differ only in
     * registry name and numbered French title.
     */
    public static final RegistryObject<Block> RUINED_CAR_01 =
            BLOCKS.register(
                    "ruined_car_01",
                    () -> new HorizontalModelPropBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(7.0F, 55.0F)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60955_()
                    )
            );

    /**
     * The same dark red tooltip is reused for all four car items.
     */
    public static final RegistryObject<Item> RUINED_CAR_01_ITEM =
            ITEMS.register(
                    "ruined_car_01",
                    () -> createNamedSiegeBlockItem(
                            RUINED_CAR_01,
                            "Voiture en ruine I",
                            "Épave décorative orientable.",
                            "Se pose comme un bloc décoratif unique.",
                            ChatFormatting.DARK_RED
                    )
            );

    public static final RegistryObject<Block> RUINED_CAR_02 =
            BLOCKS.register(
                    "ruined_car_02",
                    () -> new HorizontalModelPropBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(7.0F, 55.0F)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60955_()
                    )
            );

    public static final RegistryObject<Item> RUINED_CAR_02_ITEM =
            ITEMS.register(
                    "ruined_car_02",
                    () -> createNamedSiegeBlockItem(
                            RUINED_CAR_02,
                            "Voiture en ruine II",
                            "Épave décorative orientable.",
                            "Se pose comme un bloc décoratif unique.",
                            ChatFormatting.DARK_RED
                    )
            );

    public static final RegistryObject<Block> RUINED_CAR_03 =
            BLOCKS.register(
                    "ruined_car_03",
                    () -> new HorizontalModelPropBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(7.0F, 55.0F)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60955_()
                    )
            );

    public static final RegistryObject<Item> RUINED_CAR_03_ITEM =
            ITEMS.register(
                    "ruined_car_03",
                    () -> createNamedSiegeBlockItem(
                            RUINED_CAR_03,
                            "Voiture en ruine III",
                            "Épave décorative orientable.",
                            "Se pose comme un bloc décoratif unique.",
                            ChatFormatting.DARK_RED
                    )
            );

    public static final RegistryObject<Block> RUINED_CAR_04 =
            BLOCKS.register(
                    "ruined_car_04",
                    () -> new HorizontalModelPropBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(7.0F, 55.0F)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60955_()
                    )
            );

    public static final RegistryObject<Item> RUINED_CAR_04_ITEM =
            ITEMS.register(
                    "ruined_car_04",
                    () -> createNamedSiegeBlockItem(
                            RUINED_CAR_04,
                            "Voiture en ruine IV",
                            "Épave décorative orientable.",
                            "Se pose comme un bloc décoratif unique.",
                            ChatFormatting.DARK_RED
                    )
            );

    /**
     * Its m_60953_ lambda returns 4 for every state. The chain pairs 80.0F with the same
     * 3600000.0F that the heavy families use.
     */
    public static final RegistryObject<Block> BUNKER_CORE =
            BLOCKS.register(
                    "bunker_core",
                    () -> new BunkerCoreBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(80.0F, 3600000.0F)
                                    .m_60999_()
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60953_(state -> 4)
                    )
            );

    /**
     * Also the creative tab's icon source, so BUNKER_TAB depends on this item being registered.
     */
    public static final RegistryObject<Item> BUNKER_CORE_ITEM =
            ITEMS.register(
                    "bunker_core",
                    () -> createSiegeBlockItem(
                            BUNKER_CORE,
                            "Centre intelligent du bunker.",
                            "Clic droit = scan | Sneak + clic droit = aide rapide.",
                            ChatFormatting.DARK_AQUA
                    )
            );

    /**
     * Its lambda returns 2 for every state, with m_60913_(35.0F, 1200.0F).
     */
    public static final RegistryObject<Block> REPAIR_NODE =
            BLOCKS.register(
                    "repair_node",
                    () -> new RepairNodeBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(35.0F, 1200.0F)
                                    .m_60999_()
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60953_(state -> 2)
                    )
            );

    /**
     * Dark-green tooltip in unaccented French; the second line is gray like every siege item's.
     */
    public static final RegistryObject<Item> REPAIR_NODE_ITEM =
            ITEMS.register(
                    "repair_node",
                    () -> createSiegeBlockItem(
                            REPAIR_NODE,
                            "Repare automatiquement les blocs Heavy fissures.",
                            "Clic droit = diagnostic + materiau exact a mettre dans le coffre.",
                            ChatFormatting.GREEN
                    )
            );

    /**
     * A light placeholder block with m_60913_(1.2F, 4.0F) and m_60955_, far below the heavy
     * blocks' pair.
     */
    public static final RegistryObject<Block> EMERGENCY_FOAM =
            BLOCKS.register(
                    "emergency_foam",
                    () -> new EmergencyFoamBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60913_(1.2F, 4.0F)
                                    .m_60918_(SoundType.f_56745_)
                                    .m_60955_()
                    )
            );

    /**
     * Tooltip only; the display name is left to the inherited method.
     */
    public static final RegistryObject<Item> EMERGENCY_FOAM_ITEM =
            ITEMS.register(
                    "emergency_foam",
                    () -> createSiegeBlockItem(
                            EMERGENCY_FOAM,
                            "Mousse temporaire qui bouche une breche.",
                            "Elle disparait automatiquement apres un court delai.",
                            ChatFormatting.WHITE
                    )
            );

    /**
     * Tool items are queued only on ITEMS, with no block. The arguments go straight to the
     * ResonanceHammerItem constructor.
     */
    public static final RegistryObject<Item> RESONANCE_HAMMER =
            ITEMS.register(
                    "resonance_hammer",
                    () -> new ResonanceHammerItem(
                            Tiers.IRON,
                            1,
                            -2.8F,
                            new Item.Properties()
                                    .m_41487_(1)
                                    .m_41503_(384)
                    )
            );

    /**
     * The only properties call here is m_41487_(1).
     */
    public static final RegistryObject<Item> SIEGE_MANUAL =
            ITEMS.register(
                    "siege_manual",
                    () -> new SiegeManualItem(
                            new Item.Properties()
                                    .m_41487_(1)
                    )
            );

    /**
     * No m_41487_ call here, unlike the hammer, manual and edit tool.
     */
    public static final RegistryObject<Item> REPAIR_AXE =
            ITEMS.register(
                    "repair_axe",
                    () -> new RepairAxeItem(
                            Tiers.STONE,
                            6.0F,
                            -3.2F,
                            new Item.Properties()
                                    .m_41503_(256)
                    )
            );

    /**
     * Item supplier is called once when the item registry fills.
     */
    public static final RegistryObject<Item> EDIT_MODE_TOOL =
            ITEMS.register(
                    "edit_mode_tool",
                    () -> new EditModeToolItem(
                            new Item.Properties()
                                    .m_41487_(1)
                                    .m_41503_(512)
                    )
            );

    /**
     * Built lazily like everything else. The icon lambda defers BUNKER_CORE_ITEM.get() until the
     * tab asks for it, and the title is a fixed French literal rather than a translation key.
     */
    public static final RegistryObject<CreativeModeTab> BUNKER_TAB =
            CREATIVE_MODE_TABS.register(
                    "bunker_tab",
                    () -> CreativeModeTab.builder()
                            .m_257941_(Component.m_237113_("Défenses Heavy Bunker"))
                            .m_257737_(() -> BUNKER_CORE_ITEM.get().m_7968_())
                            .m_257501_((parameters, output) -> {
                                // Adds every entry of ITEMS, in the order they were queued, with
                                // no filtering: heavy families, glass, stained glass, decorative
                                // blocks, siege blocks and tools all appear. Any new
                                // ITEMS.register call anywhere in this class therefore shows up in
                                // the tab automatically.
                                ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
                            })
                            .m_257652_()
            );

    /**
     * By the time this runs, class initialization has already queued every block, item and tab
     * above. The constructor only registers the config and attaches the three registers.
     */
    public Heavy_bunker() {
        // Registers Config.SPEC as a COMMON config with the loading context.
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                Config.SPEC
        );

        // The mod event bus is where Forge fires the registry events that the three
        // DeferredRegisters listen for.
        IEventBus modEventBus =
                FMLJavaModLoadingContext.get().getModEventBus();

        // Without this call no block supplier would ever run, and every block RegistryObject in
        // this class would stay unresolved.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        // Attached after ITEMS, although the tab's item list and icon are only read later, when
        // the tab is built and shown.
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
