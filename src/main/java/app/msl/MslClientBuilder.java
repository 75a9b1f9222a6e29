/*
 * Fluent builder that collects entity auth data, an event sink, an entity factory, user ids, and
 * handler and factory maps, then turns them into a SessionConfig in build. Map entries are held as
 * parallel key and value lists and are appended in iteration order across repeated calls. They are
 * converted back into maps only in build. Fields with no setter here stay null, and keyExchange
 * and streamFactory are not passed to SessionConfig. toString joins every field using separators
 * assigned by initStrings.
 */
package app.msl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import encoding.EventSink;
import entity.EntityAuthData;
import entity.HandlerKey;
import entity.HandlerValue;
import extras.Extras;
import identity.EntityFactory;
import identity.UserIdentity;
import item.ItemStore;
import keyexchange.FactoryKey;
import keyexchange.FactoryValue;

public class MslClientBuilder {

    static String separatorOne;
    static String separatorTwo;
    static String separatorThree;
    static String separatorFour;
    static String separatorFive;
    static String separatorSix;
    static String separatorSeven;
    static String separatorEight;
    static String nullHandlerMessage;
    static String separatorNine;
    static String separatorTen;
    static String separatorEleven;
    static String separatorTwelve;
    static String separatorThirteen;
    static String nullFactoryMessage;
    static String prefixText;

    private AchievementFlowSource timeSource;
    private Random random;
    private Extras keyCache;
    private ItemStore cryptoStore;
    private EntityAuthData entityAuthData;
    /**
     * Parallel with handlerValues: index i of each list forms one entry. Both lists are created
     * together on the first withHandlers call, so they always have the same length.
     */
    private ArrayList<HandlerKey> handlerKeys;
    private ArrayList<HandlerValue> handlerValues;
    private ArrayList<FactoryKey> factoryKeys;
    private ArrayList<FactoryValue> factoryValues;
    private EventSink eventSink;
    private ConfigView keyExchange;
    private StreamFactory streamFactory;
    private EntityFactory entityFactory;
    private Set<UserIdentity> userIds;

    /**
     * A null map throws NullPointerException with nullHandlerMessage. An empty map still creates
     * the lists, and repeated calls append rather than replace.
     */
    public MslClientBuilder withHandlers(Map<? extends HandlerKey, ? extends HandlerValue> values) {
        if (values == null) {
            throw new NullPointerException(MslClientBuilder.nullHandlerMessage);
        }

        if (this.handlerKeys == null) {
            this.handlerKeys = new ArrayList<>();
            this.handlerValues = new ArrayList<>();
        }

        Set entrySet = values.entrySet();
        Iterator iterator = entrySet.iterator();

        Map.Entry entry;
        while (iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            ((ArrayList) this.handlerKeys).add(entry.getKey());
            ((ArrayList) this.handlerValues).add(entry.getValue());
        }

        return this;
    }

    /**
     * Keeps the set reference as given; later changes to that set are visible to the built config.
     */
    public MslClientBuilder withUserIds(Set<UserIdentity> set) {
        this.userIds = set;
        return this;
    }

    public MslClientBuilder withEventSink(EventSink sink) {
        this.eventSink = sink;
        return this;
    }

    public MslClientBuilder withEntityAuth(EntityAuthData data) {
        this.entityAuthData = data;
        return this;
    }

    public MslClientBuilder withEntityFactory(EntityFactory factory) {
        this.entityFactory = factory;
        return this;
    }

    /**
     * Each map falls into one of three cases by entry count. Zero gives an empty map and one gives
     * a singleton map. More than one gives an unmodifiable LinkedHashMap that keeps insertion
     * order. Every result is unmodifiable.
     */
    public SessionConfig build() {
        Map handlerMap;
        Map factoryMap;
        int handlerKeysSize;

        if (this.handlerKeys == null) {
            handlerKeysSize = 0;
        } else {
            handlerKeysSize = this.handlerKeys.size();
        }

        if (handlerKeysSize == 0) {
            handlerMap = Collections.emptyMap();
        } else if (handlerKeysSize != 1) {
            int handlerKeysCap;

            if (this.handlerKeys.size() < 1073741824) {
                // The capacity is size + 1 + (size - 3) / 3 with integer division truncating
                // toward zero. For example, size 2 gives 3 + 0 = 3, size 3 gives 4 and size 6
                // gives 8. Sizes of 2^30 or more use Integer.MAX_VALUE.
                handlerKeysCap = this.handlerKeys.size() + 1 + (this.handlerKeys.size() - 3) / 3;
            } else {
                handlerKeysCap = Integer.MAX_VALUE;
            }

            Map<HandlerKey, HandlerValue> map1 = new LinkedHashMap<>(handlerKeysCap);

            for (int i = 0; i < this.handlerKeys.size(); i++) {
                // A key added twice keeps its first position, and the later value replaces the
                // earlier one.
                map1.put(this.handlerKeys.get(i), this.handlerValues.get(i));
            }

            handlerMap = Collections.unmodifiableMap(map1);
        } else {
            // With exactly one entry no copy is made, and the key and value are read straight from
            // index 0.
            handlerMap = Collections.singletonMap(this.handlerKeys.get(0), this.handlerValues.get(0));
        }

        int factoryKeysSize;

        if (this.factoryKeys == null) {
            factoryKeysSize = 0;
        } else {
            factoryKeysSize = this.factoryKeys.size();
        }

        if (factoryKeysSize == 0) {
            factoryMap = Collections.emptyMap();
        } else if (factoryKeysSize != 1) {
            int factoryKeysCap;

            if (this.factoryKeys.size() < 1073741824) {
                factoryKeysCap = this.factoryKeys.size() + 1 + (this.factoryKeys.size() - 3) / 3;
            } else {
                factoryKeysCap = Integer.MAX_VALUE;
            }

            Map<FactoryKey, FactoryValue> map2 = new LinkedHashMap<>(factoryKeysCap);

            for (int i = 0; i < this.factoryKeys.size(); i++) {
                map2.put(this.factoryKeys.get(i), this.factoryValues.get(i));
            }

            factoryMap = Collections.unmodifiableMap(map2);
        } else {
            factoryMap = Collections.singletonMap(this.factoryKeys.get(0), this.factoryValues.get(0));
        }

        return new SessionConfig(this.timeSource, this.random, this.keyCache, this.cryptoStore, this.entityAuthData,
                handlerMap, factoryMap, this.eventSink, this.entityFactory, this.userIds);
    }

    /**
     * Behaves like withHandlers but fills the factory lists; a null map throws
     * NullPointerException with nullFactoryMessage.
     */
    public MslClientBuilder withFactories(Map<? extends FactoryKey, ? extends FactoryValue> values) {
        if (values == null) {
            throw new NullPointerException(MslClientBuilder.nullFactoryMessage);
        } else {
            if (this.factoryKeys == null) {
                this.factoryKeys = new ArrayList<>();
                this.factoryValues = new ArrayList<>();
            }

            Set entrySet = values.entrySet();
            Iterator iterator = entrySet.iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                ((ArrayList) this.factoryKeys).add(entry.getKey());
                ((ArrayList) this.factoryValues).add(entry.getValue());
            }
            return this;
        }
    }

    /**
     * Prints the raw lists, including null for lists that were never created.
     */
    public String toString() {
        String result = MslClientBuilder.prefixText +
                this.timeSource +
                MslClientBuilder.separatorOne +
                this.random +
                MslClientBuilder.separatorTwo +
                this.keyCache +
                MslClientBuilder.separatorThree +
                this.cryptoStore +
                MslClientBuilder.separatorFour +
                this.entityAuthData +
                MslClientBuilder.separatorFive +
                this.handlerKeys +
                MslClientBuilder.separatorSix +
                this.handlerValues +
                MslClientBuilder.separatorSeven +
                this.factoryKeys +
                MslClientBuilder.separatorEight +
                this.factoryValues +
                MslClientBuilder.separatorNine +
                this.eventSink +
                MslClientBuilder.separatorTen +
                this.keyExchange +
                MslClientBuilder.separatorEleven +
                this.streamFactory +
                MslClientBuilder.separatorTwelve +
                this.entityFactory +
                MslClientBuilder.separatorThirteen +
                this.userIds +
                "";

        return result;
    }

    /**
     * Passing true runs the false path first and then reassigns every constant; recursion stops
     * after one level.
     */
    public static void initStrings(boolean isUnity) {
        if (isUnity) {
            MslClientBuilder.initStrings(false);
        }

        MslClientBuilder.prefixText = XorStringDecoder.decode("");
        MslClientBuilder.separatorOne = XorStringDecoder.decode("");
        MslClientBuilder.separatorTwo = XorStringDecoder.decode("");
        MslClientBuilder.separatorThree = XorStringDecoder.decode("");
        MslClientBuilder.separatorFour = XorStringDecoder.decode("");
        MslClientBuilder.separatorFive = XorStringDecoder.decode("");
        MslClientBuilder.separatorSix = XorStringDecoder.decode("");
        MslClientBuilder.separatorSeven = XorStringDecoder.decode("");
        MslClientBuilder.separatorEight = XorStringDecoder.decode("");
        MslClientBuilder.nullHandlerMessage = XorStringDecoder.decode("");
        MslClientBuilder.separatorNine = XorStringDecoder.decode("");
        MslClientBuilder.separatorTen = XorStringDecoder.decode("");
        MslClientBuilder.separatorEleven = XorStringDecoder.decode("");
        MslClientBuilder.separatorTwelve = XorStringDecoder.decode("");
        MslClientBuilder.separatorThirteen = XorStringDecoder.decode("");
        MslClientBuilder.nullFactoryMessage = XorStringDecoder.decode("");
    }

    static {
        initStrings(false);
    }
}
