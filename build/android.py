#!/usr/bin/env python3
"""Android build steps Maven has no plugin for here.

  android.py classes FILES AARS OUT  unpack each AAR of FILES into AARS/<name>, its classes.jar into OUT
  android.py app AARS ROOT OUT TESTOUT
      stage the built sources (src/main/java less what stays out of the build, and stubs/) into
      OUT/src, rewrite each AAR's res/ for Debian's aapt v1, package the app's and the AARs'
      resources with aapt (R for every package, OUT/resources.ap_ with the assets), and write
      Robolectric's com/android/tools/test_config.properties under TESTOUT.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# Files that stay out of the build: nothing calls them (other versions, ad-SDK internals)
EXCLUDED = [
    r'com/.*', r'io/.*',
    r'ru/telrotix/shared/ui/presenter/impl/.*', r'ru/telrotix/shared/di/PresenterFactory\.kt',
    r'ru/telrotix/shared/apollo/FeedQuery.*\.kt', r'ru/telrotix/shared/apollo/.*/FeedQuery.*\.kt',
    r'ru/telrotix/app/services/NetworkService.*', r'ru/telrotix/app/managers/impl/RequestManagerOkHttpImpl.*',
    r'ru/telrotix/app/modules/NetworkModule_Provides(NetworkService|RequestManager|FutureAwaitManager)Factory\.java',
    r'ru/telrotix/app/models/Product\.java', r'ru/telrotix/app/services/BillingService_MembersInjector\.java',
]


def classes(files, aars, out):
    os.makedirs(out, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(files, '*.aar'))):
        lib = os.path.join(aars, os.path.basename(aar)[:-4])
        shutil.rmtree(lib, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(lib)
        with zipfile.ZipFile(os.path.join(lib, 'classes.jar')) as z:
            for name in z.namelist():
                if name.endswith('.class') and not name.startswith('META-INF/') or name.endswith('.kotlin_module'):
                    z.extract(name, out)


def stage(root, dest):
    shutil.rmtree(dest, ignore_errors=True)
    for base in (os.path.join(root, 'src', 'main', 'java'), os.path.join(root, 'stubs')):
        for folder, _, files in os.walk(base):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, base).replace(os.sep, '/')
                if base.endswith('java') and any(re.fullmatch(p, rel) for p in EXCLUDED):
                    continue
                os.makedirs(os.path.dirname(os.path.join(dest, rel)), exist_ok=True)
                shutil.copyfile(path, os.path.join(dest, rel))


def rewrite_res(src, dest):
    """The four things aapt v1 refuses in these AARs' resources."""
    shutil.copytree(src, dest)
    for path in glob.glob(os.path.join(dest, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        kind = os.path.basename(os.path.dirname(path))
        if kind.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr name="autoMirrored"\s*/>', '<attr name="android:autoMirrored"/>', text)

            def dedupe(styleable):
                seen = set()

                def attr(match):
                    name = re.search(r'name="([^"]+)"', match.group(0)).group(1)
                    if name in seen:
                        return ''
                    seen.add(name)
                    return re.sub(r'\s+format="[^"]*"', '', match.group(0)) if name.startswith('android:') else match.group(0)
                return re.sub(r'<attr\b[^>]*?/>', attr, styleable.group(0))
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
        elif kind.startswith('layout'):
            text = re.sub(r'"@id/', '"@+id/', text)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def app(aars, root, out, testout):
    stage(root, os.path.join(out, 'src'))
    res_dirs, packages = [], ['ru.telrotix.shared']
    for lib in sorted(glob.glob(os.path.join(aars, '*'))):
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            with open(manifest, encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(lib, 'res')):
            dest = os.path.join(out, 'res', os.path.basename(lib))
            shutil.rmtree(dest, ignore_errors=True)
            rewrite_res(os.path.join(lib, 'res'), dest)
            res_dirs.append(dest)
    main = os.path.join(root, 'src', 'main')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
               '-S', os.path.join(main, 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['-I', FRAMEWORK, '-J', os.path.join(out, 'src'), '-F', os.path.join(out, 'resources.ap_'),
                '--extra-packages', ':'.join(sorted(set(packages)))]
    if os.path.isdir(os.path.join(main, 'assets')):
        command += ['-A', os.path.join(main, 'assets')]
    subprocess.run(command, check=True)
    config = os.path.join(testout, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ru.telrotix.app\n'
                % (os.path.join(main, 'AndroidManifest.xml'), os.path.join(out, 'resources.ap_')))


if __name__ == '__main__':
    if sys.argv[1] == 'classes':
        classes(*sys.argv[2:5])
    else:
        app(*sys.argv[2:])
