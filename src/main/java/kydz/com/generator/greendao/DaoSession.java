/*
 * Builds one greenDAO session over a single Database, holding nineteen entity DAOs and the per-DAO
 * configuration each one runs with. The constructor does three things for every DAO, in a fixed
 * order. First it copies that DAO's config from the shared map and gives the copy an identity
 * scope of the requested type. Then it builds the DAO on that copy, and finally registers the DAO
 * under its entity class so the session's generic entity methods can find it. clear() empties
 * every identity scope, and the getters hand out the same DAO instances as the public fields.
 */
package kydz.com.generator.greendao;

import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.KbjPic;
import com.example.kydzremotegenerator.entity.KyBoardConfigParamInfo;
import com.example.kydzremotegenerator.entity.KyBoardinfo;
import com.example.kydzremotegenerator.entity.KyGsensorIomapBoardRelationInfo;
import com.example.kydzremotegenerator.entity.KyGsensorIomapConfigInfo;
import com.example.kydzremotegenerator.entity.KyImmoStroage;
import com.example.kydzremotegenerator.entity.KyPkeBindatas;
import com.example.kydzremotegenerator.entity.KyPkeBoardBootUpdateInfo;
import com.example.kydzremotegenerator.entity.KyPkeBootUpdateInfo;
import com.example.kydzremotegenerator.entity.KyPkeBootUpdateTypeInfo;
import com.example.kydzremotegenerator.entity.KyPkeEmtg97BootInfo;
import com.example.kydzremotegenerator.entity.KyPkeEmtg97BootUpdateInfo;
import com.example.kydzremotegenerator.entity.KyPketypeConfigParamInfo;
import com.example.kydzremotegenerator.entity.KyRemoteBoardRelation;
import com.example.kydzremotegenerator.entity.KyRemotePkeImmoRelation;
import com.example.kydzremotegenerator.entity.KySerialportBootUpdateInfoTest;
import com.example.kydzremotegenerator.entity.OtgVer;
import com.example.kydzremotegenerator.entity.PkeRemote;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, one per DAO. Each carries the identity scope set up in the
     * constructor, and clear() later empties that scope through these same references.
     */
    public final DaoConfig brandDaoConfig;
    public final DaoConfig kbjPicDaoConfig;
    public final DaoConfig kyBoardConfigParamInfoDaoConfig;
    public final DaoConfig kyBoardinfoDaoConfig;
    public final DaoConfig kyGsensorIomapBoardRelationInfoDaoConfig;
    public final DaoConfig kyGsensorIomapConfigInfoDaoConfig;
    public final DaoConfig kyImmoStroageDaoConfig;
    public final DaoConfig kyPkeBindatasDaoConfig;
    public final DaoConfig kyPkeBoardBootUpdateInfoDaoConfig;
    public final DaoConfig kyPkeBootUpdateInfoDaoConfig;
    public final DaoConfig kyPkeBootUpdateTypeInfoDaoConfig;
    public final DaoConfig kyPkeEmtg97BootInfoDaoConfig;
    public final DaoConfig kyPkeEmtg97BootUpdateInfoDaoConfig;
    public final DaoConfig kyPketypeConfigParamInfoDaoConfig;
    public final DaoConfig kyRemoteBoardRelationDaoConfig;
    public final DaoConfig kyRemotePkeImmoRelationDaoConfig;
    public final DaoConfig kySerialportBootUpdateInfoTestDaoConfig;
    public final DaoConfig otgVerDaoConfig;
    public final DaoConfig pkeRemoteDaoConfig;

    /**
     * DAO instances built on the config copies above. They are final and assigned once, so every
     * caller of this session shares these nineteen objects for its lifetime.
     */
    public final BrandDao brandDao;
    public final KbjPicDao kbjPicDao;
    public final KyBoardConfigParamInfoDao kyBoardConfigParamInfoDao;
    public final KyBoardinfoDao kyBoardinfoDao;
    public final KyGsensorIomapBoardRelationInfoDao kyGsensorIomapBoardRelationInfoDao;
    public final KyGsensorIomapConfigInfoDao kyGsensorIomapConfigInfoDao;
    public final KyImmoStroageDao kyImmoStroageDao;
    public final KyPkeBindatasDao kyPkeBindatasDao;
    public final KyPkeBoardBootUpdateInfoDao kyPkeBoardBootUpdateInfoDao;
    public final KyPkeBootUpdateInfoDao kyPkeBootUpdateInfoDao;
    public final KyPkeBootUpdateTypeInfoDao kyPkeBootUpdateTypeInfoDao;
    public final KyPkeEmtg97BootInfoDao kyPkeEmtg97BootInfoDao;
    public final KyPkeEmtg97BootUpdateInfoDao kyPkeEmtg97BootUpdateInfoDao;
    public final KyPketypeConfigParamInfoDao kyPketypeConfigParamInfoDao;
    public final KyRemoteBoardRelationDao kyRemoteBoardRelationDao;
    public final KyRemotePkeImmoRelationDao kyRemotePkeImmoRelationDao;
    public final KySerialportBootUpdateInfoTestDao kySerialportBootUpdateInfoTestDao;
    public final OtgVerDao otgVerDao;
    public final PkeRemoteDao pkeRemoteDao;

    /**
     * The map must hold an entry for every one of the nineteen DAO classes. A missing key makes
     * get return null, and the following clone() throws NullPointerException, so the session is
     * never built. The type argument decides caching: with IdentityScopeType.Session, loading key
     * 5 twice through brandDao returns the same Brand object both times; with
     * IdentityScopeType.None, each load builds a fresh object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base session is bound to db here, so every DAO built below shares this one database
        // handle.
        super(db);

        // The map entry is cloned before use so the identity scope set up on the next line belongs
        // to this session's copy. The shared config in the map stays untouched, and another
        // session built from the same map gets its own separate cache.
        brandDaoConfig = daoConfigMap.get(BrandDao.class).clone();
        // This must run before the DAO is constructed, because the DAO takes its identity scope
        // from the config it is given.
        brandDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as for the brand config. Every DAO gets its own copy and its
        // own scope, so cached KbjPic rows never mix with cached Brand rows.
        kbjPicDaoConfig = daoConfigMap.get(KbjPicDao.class).clone();
        kbjPicDaoConfig.initIdentityScope(type);

        kyBoardConfigParamInfoDaoConfig = daoConfigMap.get(KyBoardConfigParamInfoDao.class).clone();
        kyBoardConfigParamInfoDaoConfig.initIdentityScope(type);

        kyBoardinfoDaoConfig = daoConfigMap.get(KyBoardinfoDao.class).clone();
        kyBoardinfoDaoConfig.initIdentityScope(type);

        kyGsensorIomapBoardRelationInfoDaoConfig = daoConfigMap.get(KyGsensorIomapBoardRelationInfoDao.class).clone();
        kyGsensorIomapBoardRelationInfoDaoConfig.initIdentityScope(type);

        kyGsensorIomapConfigInfoDaoConfig = daoConfigMap.get(KyGsensorIomapConfigInfoDao.class).clone();
        kyGsensorIomapConfigInfoDaoConfig.initIdentityScope(type);

        kyImmoStroageDaoConfig = daoConfigMap.get(KyImmoStroageDao.class).clone();
        kyImmoStroageDaoConfig.initIdentityScope(type);

        kyPkeBindatasDaoConfig = daoConfigMap.get(KyPkeBindatasDao.class).clone();
        kyPkeBindatasDaoConfig.initIdentityScope(type);

        // The clone-then-scope pairs have no dependency on one another, so their relative order
        // does not matter. Each config only has to be ready before its own DAO is created below.
        kyPkeBoardBootUpdateInfoDaoConfig = daoConfigMap.get(KyPkeBoardBootUpdateInfoDao.class).clone();
        kyPkeBoardBootUpdateInfoDaoConfig.initIdentityScope(type);

        kyPkeBootUpdateInfoDaoConfig = daoConfigMap.get(KyPkeBootUpdateInfoDao.class).clone();
        kyPkeBootUpdateInfoDaoConfig.initIdentityScope(type);

        kyPkeBootUpdateTypeInfoDaoConfig = daoConfigMap.get(KyPkeBootUpdateTypeInfoDao.class).clone();
        kyPkeBootUpdateTypeInfoDaoConfig.initIdentityScope(type);

        kyPkeEmtg97BootInfoDaoConfig = daoConfigMap.get(KyPkeEmtg97BootInfoDao.class).clone();
        kyPkeEmtg97BootInfoDaoConfig.initIdentityScope(type);

        kyPkeEmtg97BootUpdateInfoDaoConfig = daoConfigMap.get(KyPkeEmtg97BootUpdateInfoDao.class).clone();
        kyPkeEmtg97BootUpdateInfoDaoConfig.initIdentityScope(type);

        kyPketypeConfigParamInfoDaoConfig = daoConfigMap.get(KyPketypeConfigParamInfoDao.class).clone();
        kyPketypeConfigParamInfoDaoConfig.initIdentityScope(type);

        kyRemoteBoardRelationDaoConfig = daoConfigMap.get(KyRemoteBoardRelationDao.class).clone();
        kyRemoteBoardRelationDaoConfig.initIdentityScope(type);

        kyRemotePkeImmoRelationDaoConfig = daoConfigMap.get(KyRemotePkeImmoRelationDao.class).clone();
        kyRemotePkeImmoRelationDaoConfig.initIdentityScope(type);

        kySerialportBootUpdateInfoTestDaoConfig = daoConfigMap.get(KySerialportBootUpdateInfoTestDao.class).clone();
        kySerialportBootUpdateInfoTestDaoConfig.initIdentityScope(type);

        otgVerDaoConfig = daoConfigMap.get(OtgVerDao.class).clone();
        otgVerDaoConfig.initIdentityScope(type);

        // Last of the nineteen config copies. Every config field is now assigned and scoped, which
        // the DAO construction step below relies on.
        pkeRemoteDaoConfig = daoConfigMap.get(PkeRemoteDao.class).clone();
        pkeRemoteDaoConfig.initIdentityScope(type);

        // Each DAO receives its scoped config copy and this session. Passing the session lets the
        // DAO reach back to it, for example to resolve related entities through the other DAOs.
        brandDao = new BrandDao(brandDaoConfig, this);
        kbjPicDao = new KbjPicDao(kbjPicDaoConfig, this);
        kyBoardConfigParamInfoDao = new KyBoardConfigParamInfoDao(kyBoardConfigParamInfoDaoConfig, this);
        kyBoardinfoDao = new KyBoardinfoDao(kyBoardinfoDaoConfig, this);
        // The constructor argument must be the config cloned from the matching DAO class's map
        // entry. Pairing a DAO with another DAO's config would point it at the wrong table
        // properties and statements.
        kyGsensorIomapBoardRelationInfoDao = new KyGsensorIomapBoardRelationInfoDao(kyGsensorIomapBoardRelationInfoDaoConfig, this);
        kyGsensorIomapConfigInfoDao = new KyGsensorIomapConfigInfoDao(kyGsensorIomapConfigInfoDaoConfig, this);
        kyImmoStroageDao = new KyImmoStroageDao(kyImmoStroageDaoConfig, this);
        kyPkeBindatasDao = new KyPkeBindatasDao(kyPkeBindatasDaoConfig, this);
        kyPkeBoardBootUpdateInfoDao = new KyPkeBoardBootUpdateInfoDao(kyPkeBoardBootUpdateInfoDaoConfig, this);
        kyPkeBootUpdateInfoDao = new KyPkeBootUpdateInfoDao(kyPkeBootUpdateInfoDaoConfig, this);
        kyPkeBootUpdateTypeInfoDao = new KyPkeBootUpdateTypeInfoDao(kyPkeBootUpdateTypeInfoDaoConfig, this);
        kyPkeEmtg97BootInfoDao = new KyPkeEmtg97BootInfoDao(kyPkeEmtg97BootInfoDaoConfig, this);
        kyPkeEmtg97BootUpdateInfoDao = new KyPkeEmtg97BootUpdateInfoDao(kyPkeEmtg97BootUpdateInfoDaoConfig, this);
        kyPketypeConfigParamInfoDao = new KyPketypeConfigParamInfoDao(kyPketypeConfigParamInfoDaoConfig, this);
        kyRemoteBoardRelationDao = new KyRemoteBoardRelationDao(kyRemoteBoardRelationDaoConfig, this);
        kyRemotePkeImmoRelationDao = new KyRemotePkeImmoRelationDao(kyRemotePkeImmoRelationDaoConfig, this);
        kySerialportBootUpdateInfoTestDao = new KySerialportBootUpdateInfoTestDao(kySerialportBootUpdateInfoTestDaoConfig, this);
        otgVerDao = new OtgVerDao(otgVerDaoConfig, this);
        pkeRemoteDao = new PkeRemoteDao(pkeRemoteDaoConfig, this);

        // Registration maps each entity class to its DAO inside AbstractDaoSession. Session-level
        // calls such as insert(entity) or load(Brand.class, key) look up the DAO here by the
        // entity's class. An entity class left unregistered would fail those lookups even though
        // its DAO field exists.
        registerDao(Brand.class, brandDao);
        registerDao(KbjPic.class, kbjPicDao);
        registerDao(KyBoardConfigParamInfo.class, kyBoardConfigParamInfoDao);
        registerDao(KyBoardinfo.class, kyBoardinfoDao);
        registerDao(KyGsensorIomapBoardRelationInfo.class, kyGsensorIomapBoardRelationInfoDao);
        registerDao(KyGsensorIomapConfigInfo.class, kyGsensorIomapConfigInfoDao);
        registerDao(KyImmoStroage.class, kyImmoStroageDao);
        registerDao(KyPkeBindatas.class, kyPkeBindatasDao);
        registerDao(KyPkeBoardBootUpdateInfo.class, kyPkeBoardBootUpdateInfoDao);
        // Each entity class is registered exactly once, paired with the DAO built for that same
        // entity.
        registerDao(KyPkeBootUpdateInfo.class, kyPkeBootUpdateInfoDao);
        registerDao(KyPkeBootUpdateTypeInfo.class, kyPkeBootUpdateTypeInfoDao);
        registerDao(KyPkeEmtg97BootInfo.class, kyPkeEmtg97BootInfoDao);
        registerDao(KyPkeEmtg97BootUpdateInfo.class, kyPkeEmtg97BootUpdateInfoDao);
        registerDao(KyPketypeConfigParamInfo.class, kyPketypeConfigParamInfoDao);
        registerDao(KyRemoteBoardRelation.class, kyRemoteBoardRelationDao);
        registerDao(KyRemotePkeImmoRelation.class, kyRemotePkeImmoRelationDao);
        registerDao(KySerialportBootUpdateInfoTest.class, kySerialportBootUpdateInfoTestDao);
        registerDao(OtgVer.class, otgVerDao);
        // This is the final registration. Once the constructor returns, all nineteen DAOs can be
        // reached both through the fields and getters and through the session's class-based
        // lookup.
        registerDao(PkeRemote.class, pkeRemoteDao);
    }
    
    /**
     * Empties the cache of every DAO's identity scope; no database rows are changed. After this
     * call, a load that would have returned a cached object reads the row again and builds a new
     * object. Code still holding the old objects keeps them, but they are no longer the instances
     * the session returns.
     */
    public void clear() {
        // Acts on the session's own config copies, so the shared configs in the original map and
        // any other session's caches are left alone.
        brandDaoConfig.clearIdentityScope();
        kbjPicDaoConfig.clearIdentityScope();
        kyBoardConfigParamInfoDaoConfig.clearIdentityScope();
        kyBoardinfoDaoConfig.clearIdentityScope();
        kyGsensorIomapBoardRelationInfoDaoConfig.clearIdentityScope();
        kyGsensorIomapConfigInfoDaoConfig.clearIdentityScope();
        kyImmoStroageDaoConfig.clearIdentityScope();
        kyPkeBindatasDaoConfig.clearIdentityScope();
        kyPkeBoardBootUpdateInfoDaoConfig.clearIdentityScope();
        // The scopes are cleared one after another with no lock spanning all nineteen. A load
        // running on another thread during clear() could therefore see some caches emptied and
        // others not yet emptied.
        kyPkeBootUpdateInfoDaoConfig.clearIdentityScope();
        kyPkeBootUpdateTypeInfoDaoConfig.clearIdentityScope();
        kyPkeEmtg97BootInfoDaoConfig.clearIdentityScope();
        kyPkeEmtg97BootUpdateInfoDaoConfig.clearIdentityScope();
        kyPketypeConfigParamInfoDaoConfig.clearIdentityScope();
        kyRemoteBoardRelationDaoConfig.clearIdentityScope();
        kyRemotePkeImmoRelationDaoConfig.clearIdentityScope();
        kySerialportBootUpdateInfoTestDaoConfig.clearIdentityScope();
        otgVerDaoConfig.clearIdentityScope();
        pkeRemoteDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same Brand DAO instance as the public brandDao field, built once in the
     * constructor. Calling this repeatedly hands back that one object, not a new DAO.
     */
    public BrandDao getBrandDao() {
        return brandDao;
    }

    public KbjPicDao getKbjPicDao() {
        return kbjPicDao;
    }

    public KyBoardConfigParamInfoDao getKyBoardConfigParamInfoDao() {
        return kyBoardConfigParamInfoDao;
    }

    public KyBoardinfoDao getKyBoardinfoDao() {
        return kyBoardinfoDao;
    }

    public KyGsensorIomapBoardRelationInfoDao getKyGsensorIomapBoardRelationInfoDao() {
        return kyGsensorIomapBoardRelationInfoDao;
    }

    public KyGsensorIomapConfigInfoDao getKyGsensorIomapConfigInfoDao() {
        return kyGsensorIomapConfigInfoDao;
    }

    public KyImmoStroageDao getKyImmoStroageDao() {
        return kyImmoStroageDao;
    }

    /**
     * Like every getter here, this does no lookup or construction and simply returns the final
     * field set by the constructor.
     */
    public KyPkeBindatasDao getKyPkeBindatasDao() {
        return kyPkeBindatasDao;
    }

    public KyPkeBoardBootUpdateInfoDao getKyPkeBoardBootUpdateInfoDao() {
        return kyPkeBoardBootUpdateInfoDao;
    }

    public KyPkeBootUpdateInfoDao getKyPkeBootUpdateInfoDao() {
        return kyPkeBootUpdateInfoDao;
    }

    public KyPkeBootUpdateTypeInfoDao getKyPkeBootUpdateTypeInfoDao() {
        return kyPkeBootUpdateTypeInfoDao;
    }

    public KyPkeEmtg97BootInfoDao getKyPkeEmtg97BootInfoDao() {
        return kyPkeEmtg97BootInfoDao;
    }

    public KyPkeEmtg97BootUpdateInfoDao getKyPkeEmtg97BootUpdateInfoDao() {
        return kyPkeEmtg97BootUpdateInfoDao;
    }

    public KyPketypeConfigParamInfoDao getKyPketypeConfigParamInfoDao() {
        return kyPketypeConfigParamInfoDao;
    }

    public KyRemoteBoardRelationDao getKyRemoteBoardRelationDao() {
        return kyRemoteBoardRelationDao;
    }

    public KyRemotePkeImmoRelationDao getKyRemotePkeImmoRelationDao() {
        return kyRemotePkeImmoRelationDao;
    }

    /**
     * Returns the DAO for KySerialportBootUpdateInfoTest. Like the others, it is wired to the same
     * database, and its config was scoped in the constructor.
     */
    public KySerialportBootUpdateInfoTestDao getKySerialportBootUpdateInfoTestDao() {
        return kySerialportBootUpdateInfoTestDao;
    }

    public OtgVerDao getOtgVerDao() {
        return otgVerDao;
    }

    /**
     * Last accessor. Its DAO's identity scope is emptied together with the other eighteen when
     * clear() runs.
     */
    public PkeRemoteDao getPkeRemoteDao() {
        return pkeRemoteDao;
    }

}
